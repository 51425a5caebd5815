// Stand-in for androidx.compose.runtime.internal.ComposableLambdaKt (Jetpack Compose, not served here;
// short name Z.h_2): d = rememberComposableLambda(key, block) - one remembered lambda whose block is
// updated on each pass.
package Z;

public final class h_2 {
    public static lambdas.ComposableLambda d(int key, Object block, R.t_2 composer) {
        Object l = composer.K();
        if (l == R.n.a) {
            l = new lambdas.ComposableLambda(key, true, block);
            composer.f0(l);
        }
        ((lambdas.ComposableLambda) l).block = block;
        return (lambdas.ComposableLambda) l;
    }
}
