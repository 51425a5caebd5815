// Stand-in for com.google.android.material.bottomsheet.BottomSheetBehavior (Material Components, not
// served here): the state of a bottom sheet view. I() is setState under its short name.
package com.google.android.material.bottomsheet;

import android.view.View;
import android.view.ViewGroup;

public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;

    public final View view;
    private final int collapsedHeight;

    BottomSheetBehavior(View view) {
        this.view = view;
        collapsedHeight = view.getLayoutParams() == null ? ViewGroup.LayoutParams.WRAP_CONTENT : view.getLayoutParams().height;
    }

    /** The behavior of a sheet view; one per view, kept in the view's tag design_bottom_sheet. */
    public static BottomSheetBehavior from(View view) {
        Object tag = view.getTag(aman.lyricify.R.id.design_bottom_sheet);
        if (tag instanceof BottomSheetBehavior) {
            return (BottomSheetBehavior) tag;
        }
        BottomSheetBehavior behavior = new BottomSheetBehavior(view);
        view.setTag(aman.lyricify.R.id.design_bottom_sheet, behavior);
        return behavior;
    }

    /** Expanded shows the sheet at its full content height, hidden takes it off screen. */
    public void I(int newState) {
        if (newState == STATE_HIDDEN) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.height = newState == STATE_EXPANDED ? ViewGroup.LayoutParams.WRAP_CONTENT : collapsedHeight;
            view.setLayoutParams(lp);
        }
    }
}
