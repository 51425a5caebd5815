// Stand-in for androidx.compose.foundation.lazy.LazyListScopeImpl (Jetpack Compose, not served here):
// the intervals of items a lazy column's content declares. item(scope, key, content) adds one item
// whose content is (LazyItemScope, Composer, Int) -> Unit.
package lazy;

import java.util.ArrayList;

public final class LazyListScope {
    /**
     * Keeps only the count and the value, unlike Compose's IntervalList.Interval, which also
     * records the start index of each interval within the whole list.
     */
    public static final class Interval {
        public final int count;
        public final androidx.compose.foundation.lazy.LazyListInterval interval;

        Interval(int count, androidx.compose.foundation.lazy.LazyListInterval interval) {
            this.count = count;
            this.interval = interval;
        }
    }

    public static final class Intervals {
        public final ArrayList<Interval> list = new ArrayList<>();
        public int size;

        public void add(int count, androidx.compose.foundation.lazy.LazyListInterval interval) {
            if (count < 0) throw new IllegalArgumentException("size should be >=0, but was " + count);
            if (count == 0) return;
            list.add(new Interval(count, interval));
            size += count;
        }
    }

    public final Intervals intervals = new Intervals();

    public static void item(LazyListScope scope, final Object key, final Object content) {
        kotlin.jvm.functions.Function1 keyFn = key == null ? null : (kotlin.jvm.functions.Function1<Object, Object>) index -> key;
        kotlin.jvm.functions.Function4 itemFn = (kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) (itemScope, index, composer, changed) ->
                androidx.compose.runtime.internal.Lambdas.invoke(content, itemScope, composer, changed);
        scope.intervals.add(1, new androidx.compose.foundation.lazy.LazyListInterval(keyFn, null, itemFn, 0, true));
    }
}
