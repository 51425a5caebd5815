// Stand-in for androidx.core.view.ViewPropertyAnimatorCompat (AndroidX Core, not served here), short
// name u1.P_2, over the view's own ViewPropertyAnimator: a() = alpha, b() = cancel, d() = setListener.
package u1;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import java.lang.ref.WeakReference;

public final class P_2 {
    private final WeakReference<View> view;

    P_2(View view) {
        this.view = new WeakReference<>(view);
    }

    public P_2 a(float value) {
        View v = view.get();
        if (v != null) {
            v.animate().alpha(value);
        }
        return this;
    }

    public void b() {
        View v = view.get();
        if (v != null) {
            v.animate().cancel();
        }
    }

    /** The listener hears start, end and cancel with the animated view; null removes it. */
    public P_2 d(Listener listener) {
        View v = view.get();
        if (v == null) {
            return this;
        }
        if (listener == null) {
            v.animate().setListener(null);
            return this;
        }
        v.animate().setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(v);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(v);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(v);
            }
        });
        return this;
    }

    /** androidx.core.view.ViewPropertyAnimatorListener. */
    public interface Listener {
        void onAnimationStart(View view);

        void onAnimationEnd(View view);

        void onAnimationCancel(View view);
    }
}
