// Stand-in for androidx.compose.animation.EnterTransitionImpl (Jetpack Compose, not served here; short
// name y.A_2): b = EnterTransition.None, a(other) = this + other.
package y;

public final class A_2 {
    public static final A_2 b = new A_2(new I_2(null, null, null, null));

    public final I_2 data;

    public A_2(I_2 data) {
        this.data = data;
    }

    public A_2 a(A_2 other) {
        return new A_2(data.plus(other.data));
    }
}
