/*
 * Runnable that syncs the play/pause button and the squiggly progress bar with a playing flag, for
 * either SyncedLyricsActivity (kind 0) or YoulyPlayerActivity (any other kind). Each host keeps
 * the last flag it was given in a boolean field, isPaused or isTransitioning; a changed flag plays
 * an animated morph drawable and stores the new value, while an unchanged one sets the static
 * icon. The bar's animating flag follows the playing flag and is redrawn only when it changes.
 */
package app.ui;

import aman.lyricify.R;
import aman.lyricify.SquigglySeekBar;
import aman.lyricify.SyncedLyricsActivity;
import aman.lyricify.YoulyPlayerActivity;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.AppCompatActivity;

public final class PlayerUiUpdater implements Runnable {
    public final int kind;
    public final AppCompatActivity host;
    public final boolean playing;

    public PlayerUiUpdater(AppCompatActivity host, boolean playing, int kind) {
        this.kind = kind;
        this.host = host;
        this.playing = playing;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                SyncedLyricsActivity activity = (SyncedLyricsActivity) this.host;
                boolean isPlaying = this.playing;

                // The field holds the last playing value passed in, despite its name. Going from
                // false to true shows pause_morph, starts it if it is Animatable, and stores true;
                // a repeat of true just sets ic_pause.
                if (isPlaying != activity.isPaused) {
                    int resId = isPlaying ? R.drawable.pause_morph : R.drawable.play_morph;
                    activity.floatingButton.setImageResource(resId);

                    Drawable drawable = activity.floatingButton.getDrawable();
                    if (drawable instanceof Animatable) {
                        ((Animatable) drawable).start();
                    }
                    activity.isPaused = isPlaying;
                } else {
                    activity.floatingButton.setImageResource(isPlaying ? R.drawable.ic_pause 
                            : R.drawable.ic_play);
                }

                // Playing turns the squiggle animation on, paused turns it off; invalidate runs
                // only on an actual change so a repeated call does not force a redraw.
                if (isPlaying) {
                    SquigglySeekBar seekBar = activity.progressSlider;
                    
                    if (!seekBar.animating) {
                        seekBar.animating = true;
                        seekBar.invalidate();
                    }
                } else {
                    SquigglySeekBar seekBar = activity.progressSlider;

                    if (seekBar.animating) {
                        seekBar.animating = false;
                        seekBar.invalidate();
                    }
                }
                return;
            }
            default: {
                // Same logic as case 0, using the player's playFab, isTransitioning field and
                // progressSeekBar.
                YoulyPlayerActivity player = (YoulyPlayerActivity) this.host;
                boolean playing = this.playing;

                if (playing != player.isTransitioning) {
                    int iconRes = playing ? R.drawable.pause_morph : R.drawable.play_morph;
                    player.playFab.setImageResource(iconRes);

                    Drawable drawable = player.playFab.getDrawable();
                    if (drawable instanceof Animatable) {
                        ((Animatable) drawable).start();
                    }
                    player.isTransitioning = playing;
                } else {
                    player.playFab.setImageResource(playing ? R.drawable.ic_pause : R.drawable.ic_play);
                }

                if (playing) {
                    SquigglySeekBar vis = player.progressSeekBar;
                    
                    if (!vis.animating) {
                        vis.animating = true;
                        vis.invalidate();
                    }
                } else {
                    SquigglySeekBar vis2 = player.progressSeekBar;
                    if (vis2.animating) {
                        vis2.animating = false;
                        vis2.invalidate();
                    }
                }
            }
        }
    }
}
