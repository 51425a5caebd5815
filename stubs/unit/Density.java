// Stand-in for androidx.compose.ui.unit.Density (Jetpack Compose, not served here): dp/sp to px.
package unit;

public class Density {
    public final float density;
    public final float fontScale;

    public Density(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    /** Int pixels to dp. */
    public float toDp(int px) {
        return px / density;
    }

    /** Dp to pixels. */
    public float toPx(float dp) {
        return dp * density;
    }

    /** A TextUnit (sp or em, see TextUnits) to pixels; em is taken against the given font size in px. */
    public float textUnitToPx(long textUnit, float emBasePx) {
        float v = TextUnits.value(textUnit);
        if (TextUnits.isSp(textUnit)) return v * density * fontScale;
        if (TextUnits.isEm(textUnit)) return v * emBasePx;
        return Float.NaN;
    }
}
