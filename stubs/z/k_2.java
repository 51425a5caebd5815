// Stand-in for androidx.compose.animation.core.AnimationState (Jetpack Compose, not served here; short
// name z.k_2): value, velocity and whether it runs.
package z;

public final class k_2 {
    public final Object value;
    public final Object velocity;
    public final boolean isRunning;

    public k_2(Object value, Object velocity, boolean isRunning) {
        this.value = value;
        this.velocity = velocity;
        this.isRunning = isRunning;
    }

    @Override
    public String toString() {
        return "AnimationState(value=" + value + ", velocity=" + velocity + ", isRunning=" + isRunning + ")";
    }
}
