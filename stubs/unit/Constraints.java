// Stand-in for androidx.compose.ui.unit.Constraints (Jetpack Compose, not served here). The stand-in
// packs min/max width/height as four 16-bit fields (0xFFFF = unbounded); only the stand-in makes them.
package unit;

public final class Constraints {
    public static final int Infinity = Integer.MAX_VALUE;
    private static final int INF16 = 0xFFFF;

    /**
     * Negative values become 0 and anything from 65535 up becomes unbounded, whereas Compose's
     * Constraints throws on both.
     */
    private static long clamp16(int v) {
        return v >= INF16 ? INF16 : Math.max(0, v);
    }

    private static int unpack(long c, int shift) {
        int v = (int) ((c >>> shift) & 0xFFFF);
        return v == INF16 ? Infinity : v;
    }

    public static long make(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return (clamp16(minWidth) << 48) | (clamp16(maxWidth) << 32) | (clamp16(minHeight) << 16) | clamp16(maxHeight);
    }

    public static long fixed(int width, int height) {
        return make(width, width, height, height);
    }

    public static int minWidth(long c) {
        return unpack(c, 48);
    }

    public static int maxWidth(long c) {
        return unpack(c, 32);
    }

    public static int minHeight(long c) {
        return unpack(c, 16);
    }

    public static int maxHeight(long c) {
        return unpack(c, 0);
    }

    public static boolean hasBoundedWidth(long c) {
        return maxWidth(c) != Infinity;
    }

    public static boolean hasBoundedHeight(long c) {
        return maxHeight(c) != Infinity;
    }

    public static boolean hasFixedWidth(long c) {
        return minWidth(c) == maxWidth(c);
    }

    public static boolean hasFixedHeight(long c) {
        return minHeight(c) == maxHeight(c);
    }

    public static int constrainWidth(long c, int w) {
        return Math.max(minWidth(c), Math.min(maxWidth(c), w));
    }

    public static int constrainHeight(long c, int h) {
        return Math.max(minHeight(c), Math.min(maxHeight(c), h));
    }

    /** Min bounds dropped to 0. */
    public static long loose(long c) {
        return make(0, maxWidth(c), 0, maxHeight(c));
    }

    /** Shrinks every bound by the given amounts (padding), never below 0. */
    public static long offset(long c, int dw, int dh) {
        // Compose's offset adds its arguments, but this one subtracts them.
        int maxW = maxWidth(c), maxH = maxHeight(c);
        return make(Math.max(0, minWidth(c) - dw), maxW == Infinity ? Infinity : Math.max(0, maxW - dw),
                Math.max(0, minHeight(c) - dh), maxH == Infinity ? Infinity : Math.max(0, maxH - dh));
    }
}
