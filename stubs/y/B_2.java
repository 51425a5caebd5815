// Stand-in for androidx.compose.animation.ExitTransitionImpl (Jetpack Compose, not served here; short
// name y.B_2): b = ExitTransition.None, a(other) = this + other.
package y;

public final class B_2 {
    public static final B_2 b = new B_2(new I_2(null, null, null, null));

    public final I_2 data;

    public B_2(I_2 data) {
        this.data = data;
    }

    public B_2 a(B_2 other) {
        return new B_2(data.plus(other.data));
    }
}
