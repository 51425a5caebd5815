/*
 * Starts the preview once the media is ready: muted on both channels, looping, with the progress
 * spinner hidden (8 is View.GONE) just before playback begins.
 */
package app.ui;

import android.media.MediaPlayer;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final ArtworkMotionFragment fragment;

    public PlayerPreparedListener(ArtworkMotionFragment artworkMotionFragment) {
        this.fragment = artworkMotionFragment;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        ArtworkMotionFragment artworkMotionFragment = this.fragment;
        artworkMotionFragment.getClass();
        mediaPlayer.setVolume(0.0f, 0.0f);
        mediaPlayer.setLooping(true);
        artworkMotionFragment.previewProgress.setVisibility(8);
        mediaPlayer.start();
    }
}
