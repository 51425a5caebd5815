// Stand-in for androidx.compose.material3.TextKt.Text (Material 3 for Compose, not served here; short
// name O.d_2), as R8 specialised it: text, modifier, color, fontSize, letterSpacing, textAlign,
// lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, default mask (bit 1
// modifier, bit 17 style default).
package O;

public final class d_2 {
    public static void a(String text, Object modifier, long color, long fontSize, long letterSpacing, Object textAlign, long lineHeight,
            int overflow, boolean softWrap, int maxLines, int minLines, I0.TextStyle style, R.t_2 composer, int changed, int mask) {
        I0.TextStyle s = (mask & 0x20000) != 0 || style == null ? I0.TextStyle.Default : style;
        I0.TextStyle merged = s.merge(new I0.TextStyle((mask & 4) != 0 ? k0.Color.Unspecified : color, (mask & 8) != 0 ? 0L : fontSize, null, null, (mask & 1024) != 0 ? 0L : lineHeight));
        androidx.compose.foundation.text.BasicTextKt.BasicText(text, (mask & 2) != 0 ? null : (d0.n) modifier, merged, overflow, true,
                maxLines <= 0 ? Integer.MAX_VALUE : maxLines, minLines, composer);
    }
}
