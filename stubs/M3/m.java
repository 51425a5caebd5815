// Stand-in: short name for kotlin.collections.CollectionsKt__IterablesKt (U = collectionSizeOrDefault),
// hands on to kotlin.collections.CollectionsKt.
package M3;

import kotlin.collections.CollectionsKt;

public final class m {
    public static int U(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
