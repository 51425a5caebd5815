// Stand-in for an R8-merged class of Compose library lambdas () -> T (Jetpack Compose, not served
// here; merged by kind). Kind 4 is the default factory of a composition local that has no default
// value: it gives null.
package factories;

public final class ValueFactory implements kotlin.jvm.functions.Function0 {
    public ValueFactory(int kind) {
    }

    @Override
    public Object invoke() {
        return null;
    }
}
