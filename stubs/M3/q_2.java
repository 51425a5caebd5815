// Stand-in: short name for kotlin.collections.CollectionsKt__MutableCollectionsKt (W = addAll, elements
// first, destination second), hands on to kotlin.collections.CollectionsKt.
package M3;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class q_2 {
    public static boolean W(Iterable elements, Collection destination) {
        return CollectionsKt.addAll(destination, elements);
    }
}
