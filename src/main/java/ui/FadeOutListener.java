package ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;
import android.view.View;

/**
 * Ends an engine switch: the view that faded out is removed from layout and given back its
 * opacity and sharpness, so it shows properly when switched to again.
 */
public final class FadeOutListener extends AnimatorListenerAdapter {
    public final View view;

    public FadeOutListener(View view, int kind) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setVisibility(View.GONE);
        view.setAlpha(1f);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            view.setRenderEffect(null);
        }
    }
}
