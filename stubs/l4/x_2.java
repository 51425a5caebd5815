// Stand-in: short name for kotlinx.coroutines.CoroutineScopeKt (b = coroutineScope), hands on to it.
package l4;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

public final class x_2 {
    public static Object b(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
