// Stand-in: short name for kotlin.jvm.functions.Function1 whose invoke is named h; invoke hands on
// to h. It is a functions.Receiver (the tree's other name for Function1), so an instance is a real
// Function1 wherever either name is asked for.
package Z3;

import functions.Receiver;

public interface c_2 extends Receiver {
    Object h(Object value);

    @Override
    default Object invoke(Object value) {
        return h(value);
    }
}
