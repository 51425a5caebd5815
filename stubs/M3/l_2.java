// Stand-in: short names for kotlin.collections.CollectionsKt___CollectionsKt (Y = first, a0 = getOrNull,
// e0 = last, i0 = sortedWith, n0 = toSet), hands on to kotlin.collections.CollectionsKt.
package M3;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    public static Object Y(List list) {
        return CollectionsKt.first(list);
    }

    public static Object a0(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Object e0(List list) {
        return CollectionsKt.last(list);
    }

    public static List i0(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static Set n0(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }
}
