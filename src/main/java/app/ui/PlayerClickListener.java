/*
 * Handles clicks on the player controls, with the mode picking the control: 0 toggles the motion
 * layout, 1 plays or pauses, 2 skips to the previous track, 3 to the next, 4 toggles immersive
 * mode, and any other value reloads the lyrics. Playback actions and the reload do nothing when
 * their controller or lyrics fragment is missing.
 */
package app.ui;

import aman.lyricify.R;
import aman.lyricify.YoulyPlayerActivity;

import android.media.session.MediaController;
import android.view.View;
import android.widget.Toast;

public final class PlayerClickListener implements View.OnClickListener {
    public final int mode;

    public final YoulyPlayerActivity self;

    public PlayerClickListener(YoulyPlayerActivity activity, int mode) {
        this.mode = mode;
        this.self = activity;
    }

    @Override
    public final void onClick(View v) {
        YoulyPlayerActivity activity = this.self;
        switch (this.mode) {
            case 0: {
                // The call made depends on whether the layout is currently in the expanded state.
                if (activity.motionLayout.getCurrentState() == R.id.expanded) {
                    activity.motionLayout.B();
                    return;
                } else {
                    activity.motionLayout.A();
                    return;
                }
            }
            case 1: {
                if (activity.activeController != null) {
                    // The choice follows the activity's isPlaying flag, not a fresh query of the
                    // controller.
                    if (activity.isPlaying) {
                        activity.activeController.getTransportControls().pause();
                        return;
                    } else {
                        activity.activeController.getTransportControls().play();
                        return;
                    }
                }
                return;
            }
            case 2: {
                // The press animation plays even when there is no controller.
                YoulyPlayerActivity.animatePressBounce(v);
                if (activity.activeController != null) {
                    activity.activeController.getTransportControls().skipToPrevious();
                    return;
                }
                return;
            }
            case 3: {
                YoulyPlayerActivity.animatePressBounce(v);
                if (activity.activeController != null) {
                    activity.activeController.getTransportControls().skipToNext();
                    return;
                }
                return;
            }
            case 4: {
                activity.toggleImmersiveMode();
                return;
            }
            default: {
                YoulyPlayerActivity.animatePressBounce(v);
                if (activity.lyricsFragment != null) {
                    String str = activity.currentTitle;
                    String DEFAULT_EMPTY_TITLE = "DEFAULT_EMPTY_TITLE";
                    // No reload while the title is still the DEFAULT_EMPTY_TITLE placeholder.
                    if (!str.equals(DEFAULT_EMPTY_TITLE)) {
                        // 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(activity, "Reloading...", 0).show();
                        // The duration is held in milliseconds and passed in seconds, e.g. 215000
                        // becomes 215.
                        long duration = activity.currentDuration / 1000;
                        activity.lyricsFragment.loadLyrics(activity.currentTitle, activity.currentArtist, activity.currentAlbum, duration);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
