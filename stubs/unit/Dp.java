// Stand-in for androidx.compose.ui.unit.Dp (Jetpack Compose, not served here) under the readable name
// the app uses for its static helpers; the boxed value class is T0.f_2, which this extends.
package unit;

public final class Dp extends T0.f_2 {
    public Dp(float value) {
        super(value);
    }

    public static boolean isEqual(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static String format(float dp) {
        return Float.isNaN(dp) ? "Dp.Unspecified" : dp + ".dp";
    }
}
