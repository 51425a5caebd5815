// Stand-in for the collector lambda of kotlinx.coroutines' distinctUntilChanged (DistinctFlowImpl.collect):
// a value goes on downstream unless it is equivalent to the previous one kept in the ObjectRef.
package o4;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class c_2 implements f_2 {
    /** Marks "nothing collected yet", so a first null value is still emitted. */
    private static final Object NO_VALUE = new Object();

    public final Ref.ObjectRef previous;
    public final f_2 downstream;
    public final Function2 areEquivalent;

    public c_2(Ref.ObjectRef previous, f_2 downstream, Function2 areEquivalent) {
        this.previous = previous;
        this.downstream = downstream;
        this.areEquivalent = areEquivalent;
        if (previous.element == null) {
            previous.element = NO_VALUE;
        }
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        Object last = previous.element;
        if (last != NO_VALUE && Boolean.TRUE.equals(areEquivalent.invoke(last, value))) {
            return Unit.INSTANCE;
        }
        previous.element = value;
        return downstream.emit(value, continuation);
    }
}
