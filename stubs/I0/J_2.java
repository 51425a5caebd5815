// Stand-in for androidx.compose.ui.text.TextStyle (Jetpack Compose, not served here) under its short
// name, with the R8 helpers the callers use: the constructor with a default mask, and a() = copy.
package I0;

public final class J_2 extends TextStyle {
    /** TextStyle(color, fontSize, fontWeight, ..., fontFamily, ...): mask bit 0 color, 1 fontSize, 2 fontWeight, 5 fontFamily default. */
    public J_2(long color, long fontSize, L0.k_2 fontWeight, L0.p_2 fontFamily, int mask) {
        super((mask & 1) != 0 ? k0.Color.Unspecified : color, (mask & 2) != 0 ? unit.TextUnits.Unspecified : fontSize,
                (mask & 4) != 0 ? null : fontWeight, (mask & 32) != 0 ? null : fontFamily, unit.TextUnits.Unspecified);
    }

    private J_2(TextStyle s, long color, long lineHeight) {
        super(color, s.fontSize, s.fontWeight, s.fontFamily, lineHeight);
    }

    /**
     * TextStyle.copy as R8 specialised it: color and lineHeight (copy's parameters 0 and 17; their
     * mask bits say whether given); the two object arguments are the font weight and family.
     */
    public static J_2 a(TextStyle style, long color, Object fontWeight, long lineHeight, Object fontFamily, int mask) {
        TextStyle base = new TextStyle(style.color, style.fontSize, fontWeight instanceof L0.k_2 ? (L0.k_2) fontWeight : style.fontWeight,
                fontFamily instanceof L0.p_2 ? (L0.p_2) fontFamily : style.fontFamily, style.lineHeight);
        return new J_2(base, (mask & 1) != 0 ? style.color : color, (mask & 0x20000) != 0 ? style.lineHeight : lineHeight);
    }
}
