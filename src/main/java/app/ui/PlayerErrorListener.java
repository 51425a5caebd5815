package app.ui;

import android.media.MediaPlayer;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final ArtworkMotionFragment player;

    public PlayerErrorListener(ArtworkMotionFragment artworkMotionFragment) {
        this.player = artworkMotionFragment;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        this.player.previewProgress.setVisibility(8);
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
