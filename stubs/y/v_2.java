// Stand-in for androidx.compose.animation.EnterExitTransitionKt (Jetpack Compose, not served here; short
// name y.v_2): a = the default spring spec, a() = fadeIn(), b() = fadeOut().
package y;

public final class v_2 {
    public static final z.b0_2 a = new z.b0_2(1f, 1500f);

    public static A_2 a() {
        return new A_2(new I_2(new androidx.compose.animation.Fade(0f, a), null, null, null));
    }

    public static B_2 b() {
        return new B_2(new I_2(new androidx.compose.animation.Fade(0f, a), null, null, null));
    }
}
