package app.anim;

import android.view.View;

/**
 * End of a button's press bounce: the view grows back to full size in 100 ms.
 */
public final class ScaleResetRunnable implements Runnable {
    public final View view;

    public ScaleResetRunnable(View view, int kind) {
        this.view = view;
    }

    @Override
    public void run() {
        view.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
    }
}
