// Stand-in for androidx.compose.ui.text.font.FontFamily (Jetpack Compose, not served here; short name
// L0.p_2): the Android typeface the text is drawn with.
package L0;

public final class p_2 {
    public static final p_2 Default = new p_2(android.graphics.Typeface.DEFAULT);

    public final android.graphics.Typeface typeface;

    public p_2(android.graphics.Typeface typeface) {
        this.typeface = typeface;
    }
}
