// Stand-in for androidx.compose.animation.core.EasingKt's FastOutLinearInEasing (Jetpack Compose, not
// served here; short name z.u_2): a.
package z;

public final class u_2 {
    public static final t_2 a = new CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f);
}
