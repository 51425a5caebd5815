// Stand-in: short name for kotlinx.coroutines.flow.FlowCollector; an instance is a real FlowCollector.
package o4;

import kotlinx.coroutines.flow.FlowCollector;

public interface f_2 extends FlowCollector {
}
