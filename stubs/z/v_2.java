// Stand-in for androidx.compose.animation.core.EasingKt (Jetpack Compose, not served here; short name
// z.v_2): b = FastOutSlowInEasing, c = LinearOutSlowInEasing.
package z;

public final class v_2 {
    public static final t_2 b = new CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f);
    public static final t_2 c = new CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f);
}
