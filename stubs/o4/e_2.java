// Stand-in: short name for kotlinx.coroutines.flow.Flow whose collect is named w; collect hands on
// to w, so an instance is a real Flow.
package o4;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public interface e_2 extends Flow {
    Object w(f_2 collector, Continuation continuation);

    @Override
    default Object collect(FlowCollector collector, Continuation continuation) {
        return w(collector instanceof f_2 ? (f_2) collector : collector::emit, continuation);
    }
}
