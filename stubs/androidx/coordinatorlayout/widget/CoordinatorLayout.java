// Stand-in for androidx.coordinatorlayout.widget.CoordinatorLayout (AndroidX CoordinatorLayout, not
// served here): a FrameLayout whose children get CoordinatorLayout.LayoutParams (g1.e_2). With
// fitsSystemWindows it keeps the last window insets (v) and whether a status bar background is due (w).
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import java.util.Objects;

/**
 * When fitsSystemWindows is set and the insets differ from v, stores them, sets w when d() is
 * positive, draws only if w or a background, and relayouts; layout params are always g1.e_2.
 */
public class CoordinatorLayout extends FrameLayout {
    public u1.q0_2 v;
    public boolean w;

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        if (getFitsSystemWindows()) {
            u1.q0_2 compat = new u1.q0_2(insets);
            if (!Objects.equals(v, compat)) {
                v = compat;
                w = compat.d() > 0;
                setWillNotDraw(!w && getBackground() == null);
                requestLayout();
            }
        }
        return super.onApplyWindowInsets(insets);
    }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new g1.e_2(getContext(), attrs);
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new g1.e_2(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        g1.e_2 params = new g1.e_2(lp.width, lp.height);
        if (lp instanceof MarginLayoutParams) {
            MarginLayoutParams m = (MarginLayoutParams) lp;
            params.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
        }
        if (lp instanceof FrameLayout.LayoutParams) {
            params.gravity = ((FrameLayout.LayoutParams) lp).gravity;
        }
        return params;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof g1.e_2;
    }
}
