// Stand-in: short name for kotlin.jvm.functions.Function2 whose invoke is named g; invoke hands on
// to g, so an instance is a real Function2.
package Z3;

import kotlin.jvm.functions.Function2;

public interface e_2 extends Function2<Object, Object, Object> {
    Object g(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return g(first, second);
    }
}
