// Stand-in: short name for kotlin.coroutines.jvm.internal.ContinuationImpl whose invokeSuspend is
// named k; it extends the real class, so an instance is a real Continuation.
package R3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation completion) {
        super(completion);
    }

    public abstract Object k(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return k(result);
    }
}
