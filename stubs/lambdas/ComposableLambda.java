// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl (Jetpack Compose, not served
// here): a composable lambda of a given key. Called with any arity (the composer among the
// arguments), it runs its block inside a group of its key.
package lambdas;

public class ComposableLambda implements kotlin.jvm.functions.Function2, kotlin.jvm.functions.Function3, kotlin.jvm.functions.Function4 {
    public final int key;
    public Object block;

    public ComposableLambda(int key, boolean tracked, Object block) {
        this.key = key;
        this.block = block;
    }

    private Object call(Object... args) {
        R.t_2 composer = null;
        for (Object a : args) {
            if (a instanceof R.t_2) composer = (R.t_2) a;
        }
        if (composer == null) return androidx.compose.runtime.internal.Lambdas.invoke(block, args);
        composer.startGroup(key, null);
        try {
            return androidx.compose.runtime.internal.Lambdas.invoke(block, args);
        } finally {
            composer.endGroup();
        }
    }

    @Override
    public Object invoke(Object a, Object b) {
        return call(a, b);
    }

    @Override
    public Object invoke(Object a, Object b, Object c) {
        return call(a, b, c);
    }

    @Override
    public Object invoke(Object a, Object b, Object c, Object d) {
        return call(a, b, c, d);
    }
}
