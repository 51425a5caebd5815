/*
 * Seek bar listener for two hosts chosen by kind: kind 0 drives SyncedLyricsActivity, any other
 * kind YoulyPlayerActivity. Both set the host's isSeeking flag from touch start to touch stop. The
 * synced activity seeks its MediaController on every user-driven progress change, while the player
 * moves only the lyrics fragment during the drag and seeks its active controller once, when the
 * touch ends.
 */
package app.ui;

import aman.lyricify.SyncedLyricsActivity;
import aman.lyricify.YoulyPlayerActivity;

import android.media.session.MediaController;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import app.player.LyricsDisplayFragment;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final AppCompatActivity host;

    public SeekBarListener(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {

        switch (this.kind) {
            case 0:
                // Changes made by code rather than by the user are ignored, so setting progress
                // during playback does not trigger a seek.
                if (fromUser) {
                    SyncedLyricsActivity activity = (SyncedLyricsActivity) this.host;
                    MediaController controller = activity.mediaController;
                    if (controller != null) {
                        // The progress value is passed straight to seekTo, so the bar's range must
                        // be in the same milliseconds as the media position.
                        controller.getTransportControls().seekTo(progress);
                    }
                }
                return;
            default:
                if (fromUser) {
                    YoulyPlayerActivity player = (YoulyPlayerActivity) this.host;
                    // The lyrics fragment follows the drag only when a media controller is active;
                    // a missing fragment is skipped.
                    if (player.activeController != null) {
                        LyricsDisplayFragment fragment = player.lyricsFragment;
                        if (fragment != null) {
                            fragment.seekTo(progress);
                        }
                    }
                }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) {

        switch (this.kind) {
            case 0:
                SyncedLyricsActivity activity = (SyncedLyricsActivity) this.host;
                activity.isSeeking = true;
                return;
            default:
                ((YoulyPlayerActivity) this.host).isSeeking = true;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar bar) {

        switch (this.kind) {
            case 0:
                SyncedLyricsActivity activity = (SyncedLyricsActivity) this.host;
                activity.isSeeking = false;
                return;
            default:
                YoulyPlayerActivity player = (YoulyPlayerActivity) this.host;
                player.isSeeking = false;
                MediaController controller = player.activeController;
                if (controller != null) {
                    // The final bar position is read here rather than tracked during the drag, so
                    // the player seeks once per gesture.
                    controller.getTransportControls().seekTo((long) bar.getProgress());
                }
        }
    }
}
