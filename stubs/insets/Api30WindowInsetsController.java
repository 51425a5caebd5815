// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl30 (AndroidX Core, not served here):
// goes through the framework's WindowInsetsController.
package insets;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public class Api30WindowInsetsController extends InsetsControllerBase {
    public final WindowInsetsController controller;

    public Api30WindowInsetsController(Window window, SoftwareKeyboardControllerCompat keyboard) {
        super(window, keyboard);
        controller = window.getInsetsController();
    }

    @Override
    public void hideSystemBars() {
        controller.hide(WindowInsets.Type.systemBars());
    }

    /**
     * The behaviour is fixed to swipe-to-show here, whereas the library's setSystemBarsBehavior
     * takes it as an argument.
     */
    @Override
    public void applyBarsBehavior() {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
