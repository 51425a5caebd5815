// Stand-in: short names for kotlin.collections.ArraysKt (r0 = copyInto for long arrays, D0 = toList),
// hands on to it.
package M3;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class k_2 {
    public static long[] r0(long[] source, long[] destination, int destinationOffset, int startIndex, int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static List D0(Object[] array) {
        return ArraysKt.toList(array);
    }
}
