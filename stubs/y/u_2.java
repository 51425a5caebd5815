// Stand-in for an R8-merged class of Compose animation lambdas (Jetpack Compose, not served here; short
// name y.u_2): wraps one y.f_2 as the size or offset function of a transition; kind 0 = expand size,
// 1 = shrink size, 2 = slide-in offset, 3 = slide-out offset.
package y;

public final class u_2 {
    public final f_2 function;

    public u_2(f_2 function, int kind) {
        this.function = function;
    }

    public int apply(int fullSize) {
        return function.apply(fullSize);
    }
}
