// Stand-in for R8-outlined arithmetic and hashCode/toString steps of the app's Kotlin data classes
// (build-tool generated helpers; short name A2.d_2): c = (a - b) * c + d, d/e/f/g = (hash of the
// value + hash so far) * multiplier for a float/int/boolean/long, r = a StringBuilder of three strings.
package A2;

public final class d_2 {
    public static float c(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    public static int d(float value, int hash, int multiplier) {
        return (Float.hashCode(value) + hash) * multiplier;
    }

    public static int e(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }

    public static int f(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int g(long value, int hash, int multiplier) {
        return (Long.hashCode(value) + hash) * multiplier;
    }

    public static StringBuilder r(String a, String b, String c) {
        StringBuilder sb = new StringBuilder(a);
        sb.append(b);
        sb.append(c);
        return sb;
    }
}
