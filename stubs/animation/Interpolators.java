// Stand-in for androidx.compose.animation.core.EasingKt's LinearEasing (Jetpack Compose, not served
// here) under a readable name.
package animation;

public final class Interpolators implements z.t_2 {
    public static final Interpolators INSTANCE = new Interpolators();

    private Interpolators() {
    }

    @Override
    public float b(float fraction) {
        return fraction;
    }
}
