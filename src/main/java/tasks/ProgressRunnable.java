package tasks;

import aman.lyricify.SyncedLyricsActivity;

import android.media.session.MediaController;
import android.media.session.PlaybackState;

import app.ui.PlaybackPositionPoller;

/**
 * Kind 11 is the synced lyrics screen's clock: about 60 times a second it reads the session's
 * position, moves the native lyrics, the Compose lyrics (while shown), the seek bar and the time
 * text to it, and tells the YouLy+ page whenever it jumped by a second or more. It reposts itself
 * until the screen removes it.
 */
public final class ProgressRunnable implements Runnable {
    public static final long FRAME_MS = 16;

    public final Object target;
    /** The position last given to the YouLy+ page, -1 before the first. */
    public long lastPushed = -1;

    public ProgressRunnable(int kind, Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        SyncedLyricsActivity activity = (SyncedLyricsActivity) this.target;
        MediaController controller = activity.mediaController;
        PlaybackState state = controller != null ? controller.getPlaybackState() : null;
        if (state != null) {
            long position = PlaybackPositionPoller.positionNow(state);
            if (activity.lyricsView != null) {
                activity.lyricsView.positionMs = position;
                activity.lyricsView.postInvalidateOnAnimation();
            }
            // The Compose lyrics compose again on each change, so they are fed only while shown.
            if (activity.composeFragment != null && activity.engineMode == 2) {
                activity.composeFragment.positionState.setValue(position);
                activity.composeFragment.lastUpdateState.setValue(System.currentTimeMillis());
            }
            if (activity.lyricsFragment != null && Math.abs(position - lastPushed) >= 1000) {
                activity.lyricsFragment.updatePosition(position);
                lastPushed = position;
            }
            if (!activity.isSeeking && activity.progressSlider != null) {
                activity.progressSlider.setProgress((int) position);
            }
            if (activity.timeText != null) {
                int seconds = (int) (position / 1000);
                activity.timeText.setText(String.format("%d:%02d", seconds / 60, seconds % 60));
            }
        }
        activity.progressHandler.postDelayed(this, FRAME_MS);
    }
}
