// Stand-in for androidx.compose.ui.platform.ComposeView (Jetpack Compose, not served here): the view the
// app sets composable content on. It composes the content (R.t_2) into a tree of layout nodes (y0.D_2),
// measures it in onMeasure, draws it in onDraw, composes again on the next frame after a state changed
// or while an animation runs, and turns touches into clicks, long clicks and list scrolling.
package compose;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.node.Elements;

/**
 * Drives one layout-node tree itself: composeIfNeeded composes only while dirty is set, onMeasure
 * and onDraw both compose and measure, and scheduleRecompose hops to the main thread before
 * setting dirty. Unlike Compose's ComposeView, it holds no child view. Touches reach only three
 * things on the node under the finger: vertical drag scrolling, clicks and long clicks, not
 * general pointer input.
 */
public class ComposeHostView extends ViewGroup implements Recomposer.Host {
    private final R.t_2 composer = new R.t_2();
    private final y0.D_2 root = new y0.D_2();
    private final app.view.FxNode owner = new app.view.FxNode(root, this);
    private Object content;
    private volatile boolean dirty = true;
    private boolean measuredSinceCompose;

    private float downX, downY, lastY;
    private boolean dragging, longPressed;
    private y0.D_2 scrollTarget;
    private Elements.Click clickTarget;
    private final Runnable longPress = () -> {
        if (clickTarget != null && clickTarget.onLongClick != null && !dragging) {
            longPressed = true;
            androidx.compose.runtime.internal.Lambdas.invoke(clickTarget.onLongClick);
        }
    };

    public ComposeHostView(Context context) {
        this(context, null);
    }

    public ComposeHostView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComposeHostView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        float fontScale = context.getResources().getConfiguration().fontScale;
        composer.provideRoot(platform.CompositionLocals.LocalDensity, new unit.Density(density, fontScale <= 0 ? 1f : fontScale));
        composer.provideRoot(platform.CompositionLocals.LocalContext, context);
        composer.provideRoot(platform.CompositionLocals.LocalLayoutDirection, metrics.Direction.Ltr);
        root.density = density;
        root.setMeasurePolicy(F.h_2.c());
    }

    /** The composable content: a (Composer, Int) -> Unit lambda, such as a lambdas.ComposableLambda. */
    public void setContent(Object content) {
        this.content = content;
        dirty = true;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Recomposer.register(this);
        owner.attach();
    }

    @Override
    protected void onDetachedFromWindow() {
        Recomposer.unregister(this);
        owner.detach();
        super.onDetachedFromWindow();
    }

    @Override
    public void scheduleRecompose() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            post(this::scheduleRecompose);
            return;
        }
        if (!dirty) {
            dirty = true;
            postInvalidateOnAnimation();
        }
    }

    private void composeIfNeeded() {
        if (!dirty) return;
        dirty = false;
        composer.compose(root, content);
        measuredSinceCompose = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        composeIfNeeded();
        root.measure(toConstraints(widthMeasureSpec, heightMeasureSpec));
        measuredSinceCompose = true;
        setMeasuredDimension(resolveSize(root.width, widthMeasureSpec), resolveSize(root.height, heightMeasureSpec));
    }

    private static long toConstraints(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getSize(widthSpec), h = MeasureSpec.getSize(heightSpec);
        int wm = MeasureSpec.getMode(widthSpec), hm = MeasureSpec.getMode(heightSpec);
        return unit.Constraints.make(wm == MeasureSpec.EXACTLY ? w : 0, wm == MeasureSpec.UNSPECIFIED ? unit.Constraints.Infinity : w,
                hm == MeasureSpec.EXACTLY ? h : 0, hm == MeasureSpec.UNSPECIFIED ? unit.Constraints.Infinity : h);
    }

    /**
     * Empty in this stub, unlike Compose's ComposeView, which lays out its inner
     * AndroidComposeView child; here the tree is only measured and drawn, never placed as views.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dirty || !measuredSinceCompose) {
            composeIfNeeded();
            root.measure(unit.Constraints.fixed(getWidth(), getHeight()));
            measuredSinceCompose = true;
        }
        root.draw(canvas);
        owner.drawLayoutBounds(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastY = downY;
                dragging = false;
                longPressed = false;
                scrollTarget = root.findScrollable(downX, downY);
                clickTarget = root.findClick(downX, downY);
                if (clickTarget != null && clickTarget.onLongClick != null) postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return scrollTarget != null || clickTarget != null;
            case MotionEvent.ACTION_MOVE: {
                float y = event.getY();
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragging && scrollTarget != null && Math.abs(y - downY) > slop) {
                    dragging = true;
                    removeCallbacks(longPress);
                    ((y0.D_2.Scrollable) scrollTarget.measurePolicy).setScrollInProgress(true);
                }
                if (dragging) {
                    ((y0.D_2.Scrollable) scrollTarget.measurePolicy).scrollBy(scrollTarget, lastY - y);
                }
                lastY = y;
                return true;
            }
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPress);
                if (dragging) {
                    ((y0.D_2.Scrollable) scrollTarget.measurePolicy).setScrollInProgress(false);
                } else if (!longPressed && clickTarget != null && clickTarget.onClick != null) {
                    playSoundEffect(android.view.SoundEffectConstants.CLICK);
                    androidx.compose.runtime.internal.Lambdas.invoke(clickTarget.onClick);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                if (dragging) ((y0.D_2.Scrollable) scrollTarget.measurePolicy).setScrollInProgress(false);
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
