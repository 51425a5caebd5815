// Stand-in for androidx.compose.animation.core.TweenSpec (Jetpack Compose, not served here; short name
// z.a0_2): a duration in ms, a delay and an easing.
package z;

public class a0_2 {
    public final int durationMillis;
    public final int delay;
    public final t_2 easing;

    public a0_2(int durationMillis, int delay, t_2 easing) {
        this.durationMillis = durationMillis;
        this.delay = delay;
        this.easing = easing;
    }

    /** The eased fraction at elapsed ms (1 when done). */
    public float fraction(long elapsed) {
        if (elapsed <= delay) return 0f;
        if (durationMillis <= 0) return 1f;
        float t = Math.min(1f, (elapsed - delay) / (float) durationMillis);
        return easing.b(t);
    }

    public long totalMillis() {
        return (long) delay + durationMillis;
    }
}
