/*
 * Reschedules itself every 16 ms on the activity's uiHandler. Each run estimates the active
 * controller's position and updates the lyrics fragment, seek bar and elapsed-time label. It keeps
 * reposting even when there is no controller or state.
 */
package app.ui;

import aman.lyricify.YoulyPlayerActivity;

import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.SystemClock;
import android.widget.TextView;

import app.player.LyricsDisplayFragment;

public final class PlaybackPositionPoller implements Runnable {
    public final YoulyPlayerActivity self;
    public long lastPosition;

    public PlaybackPositionPoller(YoulyPlayerActivity activity) {
        this.self = activity;
        // Marks that no position has been sent yet; a first reading of 999 ms or more passes the
        // one-second test, but one near 0 does not.
        this.lastPosition = -1L;
    }

    /**
     * The session reports a position only when something changes, so while playing the time since
     * that report is added, at the playback speed.
     */
    public static long positionNow(PlaybackState state) {
        long position = state.getPosition();
        if (state.getState() == PlaybackState.STATE_PLAYING && state.getLastPositionUpdateTime() > 0) {
            // For example, a reported 30000 ms with 500 ms elapsed at speed 1.0 gives 30500.
            position += (long) ((SystemClock.elapsedRealtime() - state.getLastPositionUpdateTime()) * state.getPlaybackSpeed());
        }
        return position;
    }

    @Override
    public final void run() {
        YoulyPlayerActivity activity = this.self;
        MediaController controller = activity.activeController;
        if (controller != null) {
            PlaybackState state = controller.getPlaybackState();
            if (state != null) {
                long position = positionNow(state);
                // The fragment is told only on a change of at least a second: after 10000, a
                // reading of 10800 is skipped and 11000 is sent. The seek bar and label update
                // every tick.
                if (Math.abs(position - this.lastPosition) >= 1000) {
                    LyricsDisplayFragment lyricsDisplayFragment = activity.lyricsFragment;
                    if (lyricsDisplayFragment != null) {
                        lyricsDisplayFragment.updatePosition(position);
                    }
                    this.lastPosition = position;
                }
                if (!activity.isSeeking) {
                    activity.progressSeekBar.setProgress((int) position);
                }
                TextView textView = activity.timeView;
                int seconds = (int) (position / 1000);
                // For example 125000 ms gives 125 s, shown as 2:05.
                textView.setText(String.format("%d:%02d", seconds / 60, seconds % 60));
            }
        }
        activity.uiHandler.postDelayed(this, 16L);
    }
}
