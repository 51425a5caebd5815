package util;

/**
 * Steps of a data class's hashCode that R8 outlined: (hash of the value + hash so far) * multiplier.
 */
public final class HashSteps {
    public static int hashFloat(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    public static int hashInt(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }
}
