/*
 * Each frame of a ValueAnimator, whose values must be Integers, is written as the bottom margin of
 * the shared layout params and reapplied to the activity's immersiveButton so the layout shows the
 * new position.
 */
package anim;

import aman.lyricify.SyncedLyricsActivity;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

/**
 * Moves the immersive button: each animation frame becomes its bottom margin.
 */
public final class MarginUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SyncedLyricsActivity activity;
    public final ViewGroup.MarginLayoutParams params;

    public MarginUpdateListener(SyncedLyricsActivity activity, ViewGroup.MarginLayoutParams params, int kind) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        params.bottomMargin = (Integer) animation.getAnimatedValue();
        activity.immersiveButton.setLayoutParams(params);
    }
}
