// Stand-in for androidx.compose.ui.Alignment.Companion (Jetpack Compose, not served here; short name
// d0.b_2), with the short field names its callers use: t = Top, r = Bottom (vertical); i = TopStart,
// p = TopCenter, j = BottomCenter, m = Center; u = Start (horizontal).
package d0;

public final class b_2 {
    public static final d_2 t = new d_2(-1f);
    public static final d_2 r = new d_2(1f);
    public static final e_2 i = new e_2(-1f, -1f);
    public static final e_2 p = new e_2(0f, -1f);
    public static final e_2 j = new e_2(0f, 1f);
    public static final e_2 m = new e_2(0f, 0f);
    public static final ui.HorizontalAlignment u = ui.Alignments.Start;
}
