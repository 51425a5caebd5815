// Stand-in: short name for the Kotlin stdlib facades R8 merged here (kotlin.LazyKt: d = lazy;
// kotlin.ResultKt: e = throwOnFailure), hands on to them.
package L3;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

public final class a_2 {
    public static Lazy d(Function0 initializer) {
        return LazyKt.lazy(initializer);
    }

    public static void e(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
