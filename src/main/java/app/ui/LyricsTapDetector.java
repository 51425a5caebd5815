/*
 * Turns a single tap on a SyncedLyricsView into a seek to the tapped line. The tap's y is shifted
 * by the view's scroll offset into content coordinates and compared against a band around each
 * laid-out row's baseline. The first row whose band contains it and which has a start time posts a
 * UiTask with that time to the activity held by the view's PositionListener.
 */
package app.ui;

import aman.lyricify.SyncedLyricsActivity;
import aman.lyricify.SyncedLyricsView;

import android.app.Activity;
import android.graphics.Paint;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.ArrayList;

public final class LyricsTapDetector extends GestureDetector.SimpleOnGestureListener {
    public final SyncedLyricsView view;

    public LyricsTapDetector(SyncedLyricsView view) {
        super();
        this.view = view;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        float y = event.getY();
        SyncedLyricsView view = this.view;

        // Without a seek listener or with no laid-out rows the tap is not consumed, so false is
        // returned.
        if (view.seekListener != null) {
            ArrayList layouts = view.layouts;
            if (!layouts.isEmpty()) {
                float scrollOffset = view.scrollOffset;
                // The event's y is relative to the visible view; adding scrollOffset gives the
                // position within the full lyric content.
                float tappedY = y + scrollOffset;

                Paint paint = view.paintCurrent;
                Paint.FontMetrics metrics = paint.getFontMetrics();

                for (LyricRow tracker : (ArrayList<LyricRow>) layouts) {
                    float layoutY = tracker.baselineY;
                    float paintDescent = metrics.descent;
                    float paintAscent = metrics.ascent;

                    float touchSlop = 30.0f;
                    // Font ascent is negative in Android metrics, so the band runs from above the
                    // baseline to below it, widened by 30 px each way. Baseline 200, ascent -40,
                    // descent 10 gives 130..240.
                    float clickRangeTop = paintAscent + layoutY - touchSlop;
                    float clickRangeBottom = layoutY + paintDescent + touchSlop;

                    // Rows are checked in list order and the first matching timed row wins; an
                    // untimed match does not stop the loop, so a later overlapping band can still
                    // take the tap.
                    if (tappedY >= clickRangeTop && tappedY <= clickRangeBottom) {
                        LyricLine state = tracker.source;
                        long startPosition = state.startTime;

                        // Lines without a timestamp are skipped
                        if (startPosition != -1L) {
                            PositionListener handler = (PositionListener) view.seekListener;
                            Activity activity = handler.activity;
                            activity.runOnUiThread(new UiTask(activity, startPosition, 1));

                            // Constant 0 is SoundEffectConstants.CLICK, giving the standard tap
                            // sound before the tap is reported as handled.
                            view.playSoundEffect(0);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
