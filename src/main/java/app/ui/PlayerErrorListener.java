/*
 * Hides the preview spinner when playback fails; returning true marks the error handled, so
 * MediaPlayer does not go on to call its completion listener.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.View;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final ArtworkMotionFragment fragment;

    public PlayerErrorListener(ArtworkMotionFragment artworkMotionFragment) {
        this.fragment = artworkMotionFragment;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        this.fragment.previewProgress.setVisibility(View.GONE);
        return true;
    }
}
