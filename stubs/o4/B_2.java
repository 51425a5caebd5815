// Stand-in: short name for the equivalence test of kotlinx.coroutines' distinctUntilChanged
// (areEquivalent: (old, new) -> Boolean); an instance is a real Function2.
package o4;

import kotlin.jvm.functions.Function2;

public interface B_2 extends Function2 {
}
