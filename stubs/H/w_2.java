// Stand-in for androidx.compose.foundation.lazy.LazyListState (Jetpack Compose, not served here; short
// name H.w_2): the scroll position of a lazy column (px of content scrolled above its top), the layout
// of its items from the last measure, and i = its scrollable state (i.i() = isScrollInProgress).
package H;

import androidx.compose.runtime.SnapshotStateImpl;

public class w_2 {
    /** The scrollable part: i() tells whether a drag or an animated scroll is in progress. */
    public static final class Scrolling {
        final SnapshotStateImpl inProgress = new SnapshotStateImpl(Boolean.FALSE);

        public boolean i() {
            return (Boolean) inProgress.getValue();
        }
    }

    public final Scrolling i = new Scrolling();
    final SnapshotStateImpl scroll = new SnapshotStateImpl(0f);
    // From the last measure:
    int[] itemTops = new int[0];
    int contentHeight;
    int viewportHeight;
    int paddingTop;
    int paddingBottom;
    // A scroll to an item waiting for the next measure, and an animated scroll.
    int pendingIndex = -1;
    int pendingOffset;
    boolean pendingAnimated;
    float animFrom;
    float animTo;
    long animStart;
    boolean animating;
    static final int SCROLL_DURATION = 500;

    public w_2() {
    }

    public float getScrollPx() {
        return ((Number) scroll.getValue()).floatValue();
    }

    public boolean isScrollInProgress() {
        return i.i();
    }

    /** Whether a scroll to an item is being animated. */
    public boolean isAutoScrolling() {
        return animating || (pendingIndex >= 0 && pendingAnimated);
    }

    public void setScrollInProgress(boolean value) {
        i.inProgress.setValue(value);
    }

    public int getViewportHeight() {
        return viewportHeight;
    }

    /** Places item index offset px above the top of the list's content area, moving there over a short animation. */
    public void animateScrollToItem(int index, int offset) {
        pendingIndex = index;
        pendingOffset = offset;
        pendingAnimated = true;
        androidx.compose.runtime.Recomposer.requestFrame();
    }

    /** Scrolls by delta px (positive moves the content up); returns what was consumed. */
    public float scrollBy(float delta) {
        animating = false;
        float old = getScrollPx();
        float now = clamp(old + delta);
        scroll.setValue(now);
        return now - old;
    }

    float maxScroll() {
        return Math.max(0, paddingTop + contentHeight + paddingBottom - viewportHeight);
    }

    float clamp(float s) {
        return Math.max(0f, Math.min(maxScroll(), s));
    }

    /** Called by the list's measure with the item positions it found. */
    public void layoutDone(int[] tops, int[] heights, int contentHeight, int paddingTop, int paddingBottom, int viewportHeight) {
        this.itemTops = tops;
        this.contentHeight = contentHeight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
        this.viewportHeight = viewportHeight;
    }

    /** Called by the list's measure: resolves a pending or running scroll; returns the scroll to use. */
    public float resolveScroll(long frameTime) {
        if (pendingIndex >= 0 && pendingIndex < itemTops.length) {
            float target = clamp(itemTops[pendingIndex] + pendingOffset);
            if (pendingAnimated) {
                animFrom = getScrollPx();
                animTo = target;
                animStart = frameTime;
                animating = animFrom != animTo;
                if (!animating) scroll.setValue(target);
            } else {
                scroll.setValue(target);
            }
            pendingIndex = -1;
        }
        if (animating) {
            float t = Math.min(1f, (frameTime - animStart) / (float) SCROLL_DURATION);
            float eased = z.v_2.b.b(t);
            float s = animFrom + (animTo - animFrom) * eased;
            if (t >= 1f) animating = false;
            scroll.setValue(s);
            setScrollInProgress(animating);
            if (animating) androidx.compose.runtime.Recomposer.requestFrame();
            return s;
        }
        float s = clamp(getScrollPx());
        if (s != getScrollPx()) scroll.setValue(s);
        return s;
    }
}
