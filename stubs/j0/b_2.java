// Stand-in for androidx.compose.ui.geometry.Offset's static helpers (Jetpack Compose, not served
// here; short name j0.b_2). An Offset (and a Size) is a long: float bits of x high, of y low.
package j0;

public final class b_2 {
    public static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    public static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float y(long offset) {
        return Float.intBitsToFloat((int) (offset & 4294967295L));
    }

    /** Offset.copy$default: mask bit 1 keeps x, bit 2 keeps y; the float given replaces the other. */
    public static long a(long offset, float value, int mask) {
        float x = (mask & 1) != 0 ? x(offset) : value;
        float y = (mask & 2) != 0 ? y(offset) : value;
        return pack(x, y);
    }

    /** Offset.equals. */
    public static boolean b(long a, long b) {
        return a == b;
    }

    /** Offset.toString. */
    public static String g(long offset) {
        return "Offset(" + x(offset) + ", " + y(offset) + ")";
    }
}
