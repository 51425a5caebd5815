// Stand-in for androidx.compose.animation.core.SpringSpec (Jetpack Compose, not served here; short name
// z.b0_2). The stand-in plays a spring as a tween of similar length (a damped spring settles within
// about 300 ms at Compose's default stiffness).
package z;

public final class b0_2 extends a0_2 {
    public b0_2(float dampingRatio, float stiffness) {
        super(300, 0, v_2.b);
    }
}
