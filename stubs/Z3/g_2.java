// Stand-in: short name for kotlin.jvm.functions.Function4 whose invoke is named e (second argument
// typed Comparable); invoke hands on to e, so an instance is a real Function4.
package Z3;

import kotlin.jvm.functions.Function4;

public interface g_2 extends Function4<Object, Object, Object, Object, Object> {
    Object e(Object first, Comparable second, Object third, Object fourth);

    @Override
    default Object invoke(Object first, Object second, Object third, Object fourth) {
        return e(first, (Comparable) second, third, fourth);
    }
}
