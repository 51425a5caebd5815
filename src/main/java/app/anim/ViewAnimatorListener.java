package app.anim;

import aman.lyricify.FloatingLyricsService;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Kind 6 ends the collapse of the floating lyrics window: the panel leaves and the bubble shows.
 */
public final class ViewAnimatorListener extends AnimatorListenerAdapter {
    public final Object target;

    public ViewAnimatorListener(int kind, Object target) {
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((FloatingLyricsService) this.target).onLyricsCollapsed();
    }
}
