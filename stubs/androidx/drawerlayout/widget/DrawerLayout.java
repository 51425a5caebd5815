// Stand-in for androidx.drawerlayout.widget.DrawerLayout (AndroidX DrawerLayout, not served here): a
// FrameLayout whose children with a left/right (start/end) layout_gravity are drawers, hidden until
// opened; an open drawer slides in over a dimmed content and a tap outside it closes it.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Hides children with a left or right gravity and slides one in over a full-strength scrim, unlike
 * AndroidX, whose scrim fades with the slide; the one openDrawer field, set before the slide
 * starts, drives drawing, touch handling and isDrawerOpen.
 */
public class DrawerLayout extends FrameLayout {
    private static final int SCRIM_COLOR = 0x99000000;
    private View openDrawer;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int drawerGravity(View child) {
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private boolean isDrawerView(View child) {
        int gravity = drawerGravity(child);
        return gravity == Gravity.LEFT || gravity == Gravity.RIGHT;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawerView(child)) {
            child.setVisibility(INVISIBLE);
        }
    }

    /** The drawer child on the given side (START/END follow the layout direction), or null. */
    public View findDrawerWithGravity(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (drawerGravity(child) == side) {
                return child;
            }
        }
        return null;
    }

    public void openDrawer(View drawer) {
        if (!isDrawerView(drawer)) {
            throw new IllegalArgumentException("View " + drawer + " is not a sliding drawer");
        }
        openDrawer = drawer;
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        int width = drawer.getWidth() > 0 ? drawer.getWidth() : getWidth();
        drawer.setTranslationX(drawerGravity(drawer) == Gravity.LEFT ? -width : width);
        drawer.animate().translationX(0).setDuration(250).start();
        invalidate();
    }

    public void closeDrawer(View drawer) {
        if (!isDrawerView(drawer)) {
            throw new IllegalArgumentException("View " + drawer + " is not a sliding drawer");
        }
        if (openDrawer == drawer) {
            openDrawer = null;
        }
        int width = drawer.getWidth();
        drawer.animate().translationX(drawerGravity(drawer) == Gravity.LEFT ? -width : width).setDuration(250)
                .withEndAction(() -> {
                    if (openDrawer != drawer) {
                        drawer.setVisibility(INVISIBLE);
                    }
                }).start();
        invalidate();
    }

    public boolean isDrawerOpen(View drawer) {
        // True from the moment openDrawer runs and false for a view that is not a drawer, whereas
        // AndroidX reports open only once the slide ends and throws for a view that is not a
        // drawer.
        return openDrawer == drawer;
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (child == openDrawer) {
            canvas.drawColor(SCRIM_COLOR);
        }
        return super.drawChild(canvas, child, drawingTime);
    }

    private boolean outsideOpenDrawer(MotionEvent ev) {
        if (openDrawer == null) {
            return false;
        }
        float x = ev.getX();
        return x < openDrawer.getLeft() + openDrawer.getTranslationX()
                || x > openDrawer.getRight() + openDrawer.getTranslationX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return outsideOpenDrawer(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (openDrawer != null) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP && outsideOpenDrawer(ev)) {
                closeDrawer(openDrawer);
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    public static String gravityToString(int gravity) {
        if ((gravity & Gravity.LEFT) == Gravity.LEFT) {
            return "LEFT";
        }
        if ((gravity & Gravity.RIGHT) == Gravity.RIGHT) {
            return "RIGHT";
        }
        return Integer.toHexString(gravity);
    }
}
