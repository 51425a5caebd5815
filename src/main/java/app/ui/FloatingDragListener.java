/*
 * Drags the floating lyrics window. A touch-down records the window's position and the raw touch
 * point. Each move sets the service's layout params to that start plus the finger's offset and
 * reapplies them through its window manager.
 */
package app.ui;

import aman.lyricify.FloatingLyricsService;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

public final class FloatingDragListener implements View.OnTouchListener {
    public final FloatingLyricsService serv;
    public int startX;
    public int startY;
    public float touchX;
    public float touchY;

    public FloatingDragListener(FloatingLyricsService serv) {
        this.serv = serv;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent ev) {
        int action = ev.getAction();
        FloatingLyricsService serv = this.serv;
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; other actions return false and are left to
        // the view.
        if (action != 0) {
            if (action == 2) {
                // For example, a window at x=100 touched at raw x=300 and dragged to 340 moves to
                // x=140.
                int deltaX = (int) (ev.getRawX() - this.touchX);
                int deltaY = (int) (ev.getRawY() - this.touchY);
                WindowManager.LayoutParams lp = serv.layoutParams;
                lp.x = this.startX + deltaX;
                lp.y = this.startY + deltaY;
                try {
                    serv.windowManager.updateViewLayout(serv.floatingView, lp);
                } catch (Exception ignored) {
                }
                return true;
            }
            return false;
        }
        WindowManager.LayoutParams lp2 = serv.layoutParams;
        this.startX = lp2.x;
        this.startY = lp2.y;
        this.touchX = ev.getRawX();
        this.touchY = ev.getRawY();
        return true;
    }
}
