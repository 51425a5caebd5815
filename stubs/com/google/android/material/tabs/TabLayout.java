// Stand-in for com.google.android.material.tabs.TabLayout (Material Components, not served here): a
// horizontal strip of tab views with an indicator under the selected one. Short names: e() = newTab,
// g() = selectTab, j = the tabs, i_2 = the indicator position, K = tabMode, H = tabGravity,
// l = the strip of tab views, T = the selection listeners.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Draws the indicator as a 3dp bar in the theme's accent colour that jumps to the selected tab
 * without sliding. Only app:tabMode and app:tabGravity are read from the XML, so other TabLayout
 * attributes such as tabIndicatorColor have no effect.
 */
public class TabLayout extends HorizontalScrollView {
    public static final int MODE_FIXED = 1;
    public static final int GRAVITY_FILL = 0;

    public final ArrayList j = new ArrayList();
    public int i_2 = -1;
    public int K;
    public int H;
    public final LinearLayout l;
    public final ArrayList T = new ArrayList();
    private k3.f_2 selected;
    private final Paint indicatorPaint = new Paint();

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        K = appInt(attrs, "tabMode", MODE_FIXED);
        H = appInt(attrs, "tabGravity", GRAVITY_FILL);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        indicatorPaint.setColor(a.getColor(0, 0xFF6200EE));
        a.recycle();
        final float indicatorHeight = 3 * context.getResources().getDisplayMetrics().density;
        l = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                if (i_2 >= 0 && i_2 < getChildCount()) {
                    View tab = getChildAt(i_2);
                    canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
                }
            }
        };
        l.setOrientation(LinearLayout.HORIZONTAL);
        l.setWillNotDraw(false);
        addView(l, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private int appInt(AttributeSet attrs, String name, int defValue) {
        int attr = getResources().getIdentifier(name, "attr", getContext().getPackageName());
        if (attr == 0 || attrs == null) {
            return defValue;
        }
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{attr});
        int value = a.getInt(0, defValue);
        a.recycle();
        return value;
    }

    public k3.f_2 e() {
        k3.f_2 tab = new k3.f_2();
        tab.d = this;
        tab.e = new k3.h_2(getContext(), tab);
        return tab;
    }

    /** Selects the tab: the old one hears unselected, the new one selected, the same one reselected. */
    public void g(k3.f_2 tab) {
        k3.f_2 previous = selected;
        // When null is selected twice, listeners here get onTabReselected(null), unlike TabLayout,
        // which sends a reselection only for a non-null tab.
        if (previous == tab) {
            for (Object listener : new ArrayList(T)) {
                ((OnTabSelectedListener) listener).onTabReselected(tab);
            }
            return;
        }
        selected = tab;
        i_2 = tab == null ? -1 : tab.b;
        for (int i = 0; i < l.getChildCount(); i++) {
            View child = l.getChildAt(i);
            boolean isSelected = tab != null && child == tab.e;
            child.setSelected(isSelected);
            child.setActivated(isSelected);
        }
        l.invalidate();
        if (previous != null) {
            for (Object listener : new ArrayList(T)) {
                ((OnTabSelectedListener) listener).onTabUnselected(previous);
            }
        }
        if (tab != null) {
            for (Object listener : new ArrayList(T)) {
                ((OnTabSelectedListener) listener).onTabSelected(tab);
            }
        }
    }

    /** TabLayout.OnTabSelectedListener. */
    public interface OnTabSelectedListener {
        void onTabSelected(k3.f_2 tab);

        void onTabUnselected(k3.f_2 tab);

        void onTabReselected(k3.f_2 tab);
    }
}
