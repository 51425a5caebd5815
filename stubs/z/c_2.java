// Stand-in for androidx.compose.animation.core.AnimationSpecKt (Jetpack Compose, not served here; short
// name z.c_2): l(duration, easing, mask) = tween(durationMillis, delayMillis = 0, easing) (mask bit 4
// = easing default, FastOutSlowInEasing).
package z;

public final class c_2 {
    public static a0_2 l(int durationMillis, t_2 easing, int mask) {
        return new a0_2(durationMillis, 0, (mask & 4) != 0 || easing == null ? v_2.b : easing);
    }
}
