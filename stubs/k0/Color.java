// Stand-in for androidx.compose.ui.graphics.Color (Jetpack Compose, not served here): the boxed
// colour and its companion helpers. A colour is a long: sRGB ARGB in the high 32 bits, colour-space
// id 0 in the low bits (Unspecified is 16, as in Compose).
package k0;

public final class Color {
    public static final int $stable = 0;
    public static final long Black = pack(0xFF000000);
    public static final long White = pack(0xFFFFFFFF);
    public static final long Transparent = 0L;
    public static final long Unspecified = 16L;
    /** Color.White (the base colour of the karaoke masks). */
    public static final long c = White;

    public final long value;

    public Color(long value) {
        this.value = value;
    }

    public static long pack(int argb) {
        return ((long) argb) << 32;
    }

    /** ARGB int of a colour; Unspecified gives 0 (transparent). */
    public static int toArgb(long color) {
        return (color & 0x3FL) == 0 ? (int) (color >>> 32) : 0;
    }

    /** Color.copy(alpha = ...). */
    public static long a(long color, float alpha) {
        return colorWithAlpha(color, alpha);
    }

    public static long colorWithAlpha(long color, float alpha) {
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return pack((toArgb(color) & 0x00FFFFFF) | (a << 24));
    }

    public static boolean colorEquals(long a, long b) {
        return a == b;
    }

    public static String colorToString(long color) {
        if (color == Unspecified) return "Color.Unspecified";
        int argb = toArgb(color);
        return "Color(" + ((argb >> 16) & 255) / 255f + ", " + ((argb >> 8) & 255) / 255f + ", " + (argb & 255) / 255f + ", " + ((argb >>> 24) / 255f) + ", sRGB IEC61966-2.1)";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color && ((Color) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return colorToString(value);
    }
}
