// Stand-in for an R8-merged class of Compose lambdas of one argument (Jetpack Compose, not served here;
// short name C.s0_2), chosen by kind over a captured function: it hands its argument to that function
// (a scrollable state's consumeScrollDelta, or a view model's line callback) and returns its answer.
package C;

public final class s0_2 implements Z3.c_2 {
    public final Object target;

    public s0_2(int kind, Object target) {
        this.target = target;
    }

    @Override
    public Object h(Object value) {
        return androidx.compose.runtime.internal.Lambdas.invoke(target, value);
    }
}
