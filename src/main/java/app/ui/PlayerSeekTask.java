/*
 * Runs one of two player jobs, chosen by mode. Mode 0 seeks the active controller to seekPosition.
 * Other modes treat seekPosition as a duration, refreshing the title and artist labels and the
 * seek bar's maximum.
 */
package app.ui;

import aman.lyricify.YoulyPlayerActivity;

import android.media.session.MediaController;

import app.player.LyricsDisplayFragment;

public final class PlayerSeekTask implements Runnable {
    public final int mode;

    public final YoulyPlayerActivity self;
    public final long seekPosition;

    public PlayerSeekTask(YoulyPlayerActivity activity, long pos, int mode) {
        this.mode = mode;
        this.self = activity;
        this.seekPosition = pos;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                YoulyPlayerActivity activity = this.self;
                MediaController transportControls = activity.activeController;
                if (transportControls != null) {
                    MediaController.TransportControls transportControls2 = transportControls.getTransportControls();
                    long pos = this.seekPosition;
                    transportControls2.seekTo(pos);
                    LyricsDisplayFragment lyricsDisplayFragment = activity.lyricsFragment;
                    if (lyricsDisplayFragment != null) {
                        // Telling the fragment at once moves the lyrics without waiting for the
                        // next polled position.
                        lyricsDisplayFragment.updatePosition(pos);
                        return;
                    }
                }
                return;
            }
            default: {
                YoulyPlayerActivity activity2 = this.self;
                activity2.titleView.setText(activity2.currentTitle);
                activity2.artistView.setText(activity2.currentArtist);
                long pos2 = this.seekPosition;
                // A zero or negative duration leaves the seek bar's maximum unchanged; a positive
                // one is cast to int, like the poller's progress values.
                if (pos2 > 0L) {
                    activity2.progressSeekBar.setMax((int) pos2);
                    return;
                }
                return;
            }
        }
    }
}
