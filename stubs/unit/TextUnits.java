// Stand-in for androidx.compose.ui.unit.TextUnit (Jetpack Compose, not served here): the packed long,
// unit type in the high 32 bits (1 = sp, 2 = em, 0 = unspecified), float bits of the value below.
package unit;

public final class TextUnits {
    public static final long SP = 4294967296L;
    public static final long EM = 8589934592L;
    public static final long Unspecified = 0L;

    public static long pack(long type, float value) {
        return type | (Float.floatToRawIntBits(value) & 4294967295L);
    }

    public static float value(long unit) {
        return Float.intBitsToFloat((int) (unit & 4294967295L));
    }

    public static boolean isSp(long unit) {
        return (unit & 0xFF00000000L) == SP;
    }

    public static boolean isEm(long unit) {
        return (unit & 0xFF00000000L) == EM;
    }

    public static boolean isUnspecified(long unit) {
        return (unit & 0xFF00000000L) == 0L;
    }
}
