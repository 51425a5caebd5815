// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl (AndroidX Core, not served here):
// the per-API-level way to hide the system bars and choose how they come back.
package insets;

import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public abstract class InsetsControllerBase {
    public final Window window;

    protected InsetsControllerBase(Window window, SoftwareKeyboardControllerCompat keyboard) {
        this.window = window;
    }

    /** hide(Type.systemBars()). */
    public abstract void hideSystemBars();

    /** setSystemBarsBehavior(BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE): a swipe shows the bars for a while. */
    public abstract void applyBarsBehavior();
}
