// Stand-in for androidx.compose.foundation.lazy.LazyDslKt (Jetpack Compose, not served here).
// LazyColumn(modifier, state, contentPadding, ..., content, composer, changed): content
// ((LazyListScope) -> Unit) declares the items; each item is composed in a group keyed by its key.
package androidx.compose.foundation.lazy;

import lazy.LazyListScope;

public final class LazyDslKt {
    private static final class ItemScope implements lazy.LazyItemScope {
    }

    /** An item's root nodes go one under the other, as a lazy list lays out an item's placeables. */
    private static final F.p_2 ITEM_POLICY = new F.p_2(F.f_2.a, ui.Alignments.Start);

    public static void LazyColumn(d0.n modifier, H.w_2 state, foundation.ContentPadding contentPadding, Object reverseLayout,
            Object verticalArrangement, Object horizontalAlignment, boolean flag, Object flingBehavior, Object content,
            runtime.Composer composer, int changed) {
        final R.t_2 c = (R.t_2) composer;
        final LazyListScope scope = new LazyListScope();
        androidx.compose.runtime.internal.Lambdas.invoke(content, scope);
        final ItemScope itemScope = new ItemScope();
        c.startGroup(3001, null);
        c.emit(3002, new LazyColumnPolicy(state, contentPadding), modifier, null, () -> {
            int index = 0;
            for (LazyListScope.Interval iv : scope.intervals.list) {
                for (int k = 0; k < iv.count; k++, index++) {
                    Object key = iv.interval.key == null ? null : androidx.compose.runtime.internal.Lambdas.invoke(iv.interval.key, k);
                    final int local = k;
                    c.startGroup(3003, key != null ? key : "index:" + index);
                    c.emit(3004, ITEM_POLICY, null, null,
                            () -> androidx.compose.runtime.internal.Lambdas.invoke(iv.interval.item, itemScope, local, c, 0));
                    c.endGroup();
                }
            }
        });
        c.endGroup();
    }
}
