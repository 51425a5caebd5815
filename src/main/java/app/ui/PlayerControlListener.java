/*
 * Handles the buttons of the synced lyrics screen, with the mode number choosing the action: 0
 * switches the lyrics engine, 1 cycles the font, 2 toggles immersive mode, 3 plays or pauses, 4
 * skips back, and any other value skips forward. Each action reads or writes fields of the shared
 * SyncedLyricsActivity, and the playback actions go through its MediaController. An engine switch
 * captures the playback position first, hands it to whichever view becomes active so it starts in
 * step, and then asks the activity to swap the old view for the new one.
 */
package app.ui;

import aman.lyricify.R;
import aman.lyricify.SyncedLyricsActivity;
import aman.lyricify.SyncedLyricsView;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.view.View;
import android.widget.Toast;

import app.anim.ScaleResetRunnable;
import app.engine.YoulyEngine;
import app.state.IntState;

import ui.ComposeLyricsFragment;

public final class PlayerControlListener implements View.OnClickListener {
    /**
     * Fixed at construction and selects the branch in onClick; every value above 4 lands in the
     * skip-next branch.
     */
    public final int mode;
    public final SyncedLyricsActivity activity;

    public PlayerControlListener(SyncedLyricsActivity syncedLyricsActivity, int i) {
        this.mode = i;
        this.activity = syncedLyricsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SyncedLyricsActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                {
                    int oldMode = activity.engineMode;
                    // The outgoing view is chosen before engineMode changes: mode 1 maps to the
                    // YouLy view, 2 to Accompanist, and 0 or any other value to the native view.
                    View oldView = oldMode != 0 ? oldMode != 1 ? oldMode != 2 ? activity.nativeLyricsView : activity.accompanistView : activity.youlyView : activity.nativeLyricsView;
                    MediaController mediaController = activity.mediaController;
                    PlaybackState playbackState;
                    long position;
                    // The position is read once so the new engine starts from it. With no
                    // controller or no playback state it is 0 ms. PlaybackState.getPosition gives
                    // the position at the state's last update, not extrapolated to now.
                    if (mediaController != null && (playbackState = mediaController.getPlaybackState()) != null) {
                        position = playbackState.getPosition();
                    } else {
                        position = 0L;
                    }
                    // Cycle through Native (0), YouLy+ (1) and Accompanist (2)
                    if ((activity.engineMode = (activity.engineMode + 1) % 3) == 1) {
                        // Entering YouLy+ shows its panel and toggle. The font button is hidden
                        // with INVISIBLE (4), so it keeps its layout space.
                        activity.youlyPanel.show(true);
                        activity.youlyToggleButton.setVisibility(0);
                        activity.youlyToggleLabel.setVisibility(0);
                        activity.revealButton.setIconResource(R.drawable.ic_engine_youly);
                        activity.fontButton.setVisibility(4);
                        Toast.makeText(activity, "YouLy+ Engine", 0).show();
                    } else {
                        // Every other mode hides the YouLy toggle and label with GONE (8) and
                        // brings the font button back.
                        activity.youlyPanel.hide(true);
                        activity.youlyToggleButton.setVisibility(8);
                        activity.youlyToggleLabel.setVisibility(8);
                        activity.fontButton.setVisibility(0);
                        // A YouLy toggle still on is switched off once YouLy+ is no longer the
                        // engine.
                        if (activity.youlyToggleOn) {
                            activity.setYoulyToggle(false);
                        }
                        if (activity.engineMode == 0) {
                            activity.revealButton.setIconResource(R.drawable.ic_engine_native);
                            Toast.makeText(activity, "Native Engine", 0).show();
                        } else {
                            activity.revealButton.setIconResource(R.drawable.ic_engine_accompanist);
                            Toast.makeText(activity, "Accompanist Engine", 0).show();
                        }
                    }
                    int newMode = activity.engineMode;
                    View newView;
                    // Picks the incoming view from the updated mode and syncs it. The modulo keeps
                    // engineMode in 0..2, and any other value would fall back to the native view.
                    if (newMode != 0) {
                        if (newMode != 1) {
                            if (newMode != 2) {
                                newView = activity.nativeLyricsView;
                            } else {
                                newView = activity.accompanistView;
                                // When karaokeState is null, the Accompanist view is shown without
                                // any state update.
                                ComposeLyricsFragment karaokeState = activity.karaokeState;
                                if (karaokeState != null) {
                                    // The activity's Boolean isPlaying is written into
                                    // playingState as it is.
                                    Boolean playing = activity.isPlaying;
                                    karaokeState.playingState.setValue(playing);
                                    // Each state write is followed by a fresh lastUpdateState
                                    // timestamp. The last stamp goes with the position captured
                                    // before the switch.
                                    long currentTimeMillis = System.currentTimeMillis();
                                    karaokeState.lastUpdateState.setValue(currentTimeMillis);
                                    ComposeLyricsFragment state = activity.karaokeState;
                                    state.positionState.setValue(position);
                                    long currentTimeMillis1 = System.currentTimeMillis();
                                    state.lastUpdateState.setValue(currentTimeMillis1);
                                }
                            }
                        } else {
                            newView = activity.youlyView;
                            // The engine is reset, then moved to the captured position, then given
                            // the current play state. With no engine, the YouLy view is shown as
                            // it is.
                            YoulyEngine youlyEngine = activity.youlyEngine;
                            if (youlyEngine != null) {
                                youlyEngine.reset();
                                activity.youlyEngine.seekTo(position);
                                activity.youlyEngine.setPlaying(activity.isPlaying);
                            }
                        }
                    } else {
                        // The native view takes the position directly and redraws on the next
                        // animation frame. postInvalidateOnAnimation may be called from any
                        // thread.
                        SyncedLyricsView lyricsView = activity.nativeLyricsView;
                        newView = lyricsView;
                        lyricsView.positionMs = position;
                        newView.postInvalidateOnAnimation();
                    }
                    // The swap runs only after the incoming view has been given the position and
                    // play state.
                    activity.switchView(newView, oldView);
                    return;
                }
            case 1:
                {
                    // Fonts change directly in the native engine and through Compose state in
                    // Accompanist. YouLy+, and Accompanist without karaokeState, reach the toast
                    // at the end.
                    int engineMode = activity.engineMode;
                    if (engineMode == 0) {
                        SyncedLyricsView lyricsView = activity.nativeLyricsView;
                        // The index advances and wraps by the FONTS length; with four fonts, index
                        // 3 becomes (3+1)%4 = 0. The stored index also picks the name from
                        // FONT_NAMES for the toast.
                        int next = lyricsView.fontIndex + 1;
                        Typeface[] typefaces = SyncedLyricsView.FONTS;
                        // Style 1 is Typeface.BOLD, so the bold variant of the chosen family is
                        // used.
                        Typeface typeface = Typeface.create(typefaces[lyricsView.fontIndex = next % typefaces.length], 1);
                        // The size is always 1.1 times baseTextSize, computed afresh from the
                        // base, so repeated clicks do not grow it; a base of 20 gives 22.
                        float textSize = lyricsView.baseTextSize * 1.1F;
                        // All thirteen paints, including the glow and blur copies, get the same
                        // typeface and size.
                        lyricsView.paintCurrent.setTypeface(typeface);
                        lyricsView.paintCurrent.setTextSize(textSize);
                        lyricsView.paintSecondaryAlt.setTypeface(typeface);
                        lyricsView.paintSecondaryAlt.setTextSize(textSize);
                        lyricsView.paintDimmed.setTypeface(typeface);
                        lyricsView.paintDimmed.setTextSize(textSize);
                        lyricsView.paintCurrentGlow.setTypeface(typeface);
                        lyricsView.paintCurrentGlow.setTextSize(textSize);
                        lyricsView.paintHighlightGlow.setTypeface(typeface);
                        lyricsView.paintHighlightGlow.setTextSize(textSize);
                        lyricsView.paintFaint.setTypeface(typeface);
                        lyricsView.paintFaint.setTextSize(textSize);
                        lyricsView.paintSecondary.setTypeface(typeface);
                        lyricsView.paintSecondary.setTextSize(textSize);
                        lyricsView.paintSecondaryBlur.setTypeface(typeface);
                        lyricsView.paintSecondaryBlur.setTextSize(textSize);
                        lyricsView.paintDimmedBlur.setTypeface(typeface);
                        lyricsView.paintDimmedBlur.setTextSize(textSize);
                        lyricsView.paintCurrentBlur.setTypeface(typeface);
                        lyricsView.paintCurrentBlur.setTextSize(textSize);
                        lyricsView.paintCurrentGlowBlur.setTypeface(typeface);
                        lyricsView.paintCurrentGlowBlur.setTextSize(textSize);
                        lyricsView.paintSecondaryAltBlur.setTypeface(typeface);
                        lyricsView.paintSecondaryAltBlur.setTextSize(textSize);
                        lyricsView.paintHighlightGlowBlur.setTypeface(typeface);
                        lyricsView.paintHighlightGlowBlur.setTextSize(textSize);
                        // Line height is recomputed from paintCurrent after the change as descent
                        // minus ascent; ascent is negative, so the result is the full height.
                        // requestLayout and invalidate then remeasure and redraw.
                        Paint.FontMetrics fontMetrics = lyricsView.paintCurrent.getFontMetrics();
                        lyricsView.lineHeight = fontMetrics.descent - fontMetrics.ascent;
                        lyricsView.requestLayout();
                        lyricsView.invalidate();
                        Toast.makeText(activity, "Font: " + SyncedLyricsView.FONT_NAMES[lyricsView.fontIndex], 0).show();
                    } else {
                        if (engineMode == 2) {
                            ComposeLyricsFragment karaokeState = activity.karaokeState;
                            if (karaokeState != null) {
                                IntState fontIndexState = karaokeState.fontIndexState;
                                // The Accompanist index cycles through five values and wraps 4
                                // back to 0. The names below follow the same order.
                                fontIndexState.setValue((fontIndexState.getValue() + 1) % 5);
                                int fontIndex = fontIndexState.getValue();
                                // Default covers index 0 and any value outside 1..4.
                                String fontName = "Default";
                                if (fontIndex != 0) {
                                    if (fontIndex != 1) {
                                        if (fontIndex != 2) {
                                            if (fontIndex != 3) {
                                                if (fontIndex == 4) {
                                                    fontName = "Cursive";
                                                }
                                            } else {
                                                fontName = "SansSerif";
                                            }
                                        } else {
                                            fontName = "Monospace";
                                        }
                                    } else {
                                        fontName = "Serif";
                                    }
                                }
                                Toast.makeText(activity, "Font: ".concat(fontName), 0).show();
                                return;
                            }
                        }
                        // Reached in YouLy+ mode and in Accompanist mode when karaokeState is
                        // null.
                        Toast.makeText(activity, "Settings available only in Native and Karaoke views", 0).show();
                    }
                    return;
                }
            case 2:
                // The new state is the opposite of isImmersive as the activity last recorded it.
                activity.setImmersiveMode(!activity.isImmersive);
                return;
            case 3:
                {
                    MediaController mediaController = activity.mediaController;
                    if (mediaController != null) {
                        // The choice follows the activity's isPlaying flag, not the controller's
                        // playback state. Without a controller the click does nothing.
                        if (activity.isPlaying) {
                            mediaController.getTransportControls().pause();
                        } else {
                            mediaController.getTransportControls().play();
                        }
                    }
                    return;
                }
            case 4:
                {
                    // The button shrinks to 80% over 100 ms, and ScaleResetRunnable runs when that
                    // animation ends. The skip command is sent at once, without waiting for the
                    // animation.
                    view.animate().scaleX(0.8F).scaleY(0.8F).setDuration(100L).withEndAction(new ScaleResetRunnable(view, 1))
                            .start();
                    MediaController mediaController = activity.mediaController;
                    if (mediaController != null) {
                        mediaController.getTransportControls().skipToPrevious();
                    }
                    return;
                }
            default:
                {
                    // Same press animation as skip-previous, followed by a skip to the next track.
                    view.animate().scaleX(0.8F).scaleY(0.8F).setDuration(100L).withEndAction(new ScaleResetRunnable(view, 1))
                            .start();
                    MediaController mediaController = activity.mediaController;
                    if (mediaController != null) {
                        mediaController.getTransportControls().skipToNext();
                    }
                    return;
                }
        }
    }
}
