// Stand-in for the measure policy of androidx.compose.foundation.lazy.LazyColumn (Jetpack Compose, not
// served here): items one under the other inside the content padding, shifted by the state's scroll,
// clipped to the list; a vertical drag scrolls it. (The stand-in composes every item; only the items
// in view are drawn.)
package androidx.compose.foundation.lazy;

import java.util.List;

public final class LazyColumnPolicy implements w0.A_2, y0.D_2.ClipsChildren, y0.D_2.Scrollable {
    public final H.w_2 state;
    public final foundation.ContentPadding padding;

    public LazyColumnPolicy(H.w_2 state, foundation.ContentPadding padding) {
        this.state = state;
        this.padding = padding;
    }

    @Override
    public layout.LayoutResult measure(final layout.LayoutScope scope, final List measurables, long constraints) {
        final int padStart = padding == null ? 0 : scope.roundToPx(padding.start);
        int padEnd = padding == null ? 0 : scope.roundToPx(padding.end);
        final int padTop = padding == null ? 0 : scope.roundToPx(padding.top);
        int padBottom = padding == null ? 0 : scope.roundToPx(padding.bottom);
        int maxW = unit.Constraints.maxWidth(constraints);
        long itemConstraints = unit.Constraints.make(0, maxW == unit.Constraints.Infinity ? maxW : Math.max(0, maxW - padStart - padEnd), 0, unit.Constraints.Infinity);
        int n = measurables.size();
        int[] tops = new int[n], heights = new int[n];
        int y = 0, w = 0;
        // Every item is measured here, whereas Compose's LazyColumn measures only the items that
        // reach into the viewport.
        for (int i = 0; i < n; i++) {
            y0.D_2 child = ((y0.D_2) measurables.get(i)).measure(itemConstraints);
            tops[i] = y;
            heights[i] = child.height;
            y += child.height;
            w = Math.max(w, child.width);
        }
        // With an unbounded maximum height, the list takes its full content height here. Compose's
        // LazyColumn throws when it is measured with an infinite maximum height.
        state.layoutDone(tops, heights, y, padTop, padBottom,
                unit.Constraints.hasBoundedHeight(constraints) ? unit.Constraints.maxHeight(constraints) : padTop + y + padBottom);
        final float scroll = state.resolveScroll(androidx.compose.runtime.Recomposer.frameTimeMillis());
        int width = unit.Constraints.constrainWidth(constraints, maxW == unit.Constraints.Infinity ? w + padStart + padEnd : maxW);
        int height = unit.Constraints.constrainHeight(constraints, state.getViewportHeight());
        return scope.layout(width, height, null, (kotlin.jvm.functions.Function1<Object, kotlin.Unit>) placement -> {
            for (int i = 0; i < measurables.size(); i++) {
                scope.place((y0.D_2) measurables.get(i), padStart, Math.round(padTop + tops[i] - scroll));
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    @Override
    public float scrollBy(y0.D_2 node, float dy) {
        return state.scrollBy(dy);
    }

    @Override
    public void setScrollInProgress(boolean inProgress) {
        state.setScrollInProgress(inProgress);
    }
}
