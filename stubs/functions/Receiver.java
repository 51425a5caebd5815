// Stand-in: another name for kotlin.jvm.functions.Function1 (invoke(Object)); an instance is a real
// Function1.
package functions;

import kotlin.jvm.functions.Function1;

public interface Receiver extends Function1<Object, Object> {
}
