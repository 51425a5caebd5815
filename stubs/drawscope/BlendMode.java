// Stand-in for androidx.compose.ui.graphics.BlendMode (Jetpack Compose, not served here): the int
// values of Compose's blend modes, and their android.graphics.BlendMode.
package drawscope;

public final class BlendMode {
    public static final int SrcOver = 3;
    public static final int DstIn = 6;

    private static final android.graphics.BlendMode[] MODES = {
        android.graphics.BlendMode.CLEAR, android.graphics.BlendMode.SRC, android.graphics.BlendMode.DST,
        android.graphics.BlendMode.SRC_OVER, android.graphics.BlendMode.DST_OVER, android.graphics.BlendMode.SRC_IN,
        android.graphics.BlendMode.DST_IN, android.graphics.BlendMode.SRC_OUT, android.graphics.BlendMode.DST_OUT,
        android.graphics.BlendMode.SRC_ATOP, android.graphics.BlendMode.DST_ATOP, android.graphics.BlendMode.XOR,
        android.graphics.BlendMode.PLUS, android.graphics.BlendMode.MODULATE, android.graphics.BlendMode.SCREEN,
        android.graphics.BlendMode.OVERLAY, android.graphics.BlendMode.DARKEN, android.graphics.BlendMode.LIGHTEN,
        android.graphics.BlendMode.COLOR_DODGE, android.graphics.BlendMode.COLOR_BURN, android.graphics.BlendMode.HARD_LIGHT,
        android.graphics.BlendMode.SOFT_LIGHT, android.graphics.BlendMode.DIFFERENCE, android.graphics.BlendMode.EXCLUSION,
        android.graphics.BlendMode.MULTIPLY, android.graphics.BlendMode.HUE, android.graphics.BlendMode.SATURATION,
        android.graphics.BlendMode.COLOR, android.graphics.BlendMode.LUMINOSITY
    };

    public static android.graphics.BlendMode toAndroid(int mode) {
        return mode >= 0 && mode < MODES.length ? MODES[mode] : android.graphics.BlendMode.SRC_OVER;
    }
}
