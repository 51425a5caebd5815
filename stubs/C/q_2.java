// Stand-in for the suspend lambda of DefaultScrollableState.scroll (Jetpack Compose, not served here;
// short name C.q_2): run inside coroutineScope, it runs the scroll block in the state's scroll scope
// under the state's mutator mutex at the given priority.
package C;

public final class q_2 implements kotlin.jvm.functions.Function2 {
    public final D0_2 state;
    public final B.g0_2 priority;
    public final Object block;
    private final B.k0_2 mutex = new B.k0_2();

    public q_2(D0_2 state, B.g0_2 priority, Object block, kotlin.coroutines.Continuation completion) {
        this.state = state;
        this.priority = priority;
        this.block = block;
    }

    @Override
    public Object invoke(Object coroutineScope, Object continuation) {
        if (!mutex.tryStart(priority == null ? B.g0_2.Default : priority)) {
            throw new java.util.concurrent.CancellationException("Current mutation had a higher priority");
        }
        try {
            return androidx.compose.runtime.internal.Lambdas.invoke(block, new r_2(state), continuation);
        } finally {
            mutex.finish();
        }
    }
}
