// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl20 (AndroidX Core, not served here):
// before API 30 the system UI visibility flags hide the bars.
package insets;

import android.view.View;
import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public class LegacyWindowInsetsController extends InsetsControllerBase {
    public LegacyWindowInsetsController(Window window, SoftwareKeyboardControllerCompat keyboard) {
        super(window, keyboard);
    }

    @Override
    public void hideSystemBars() {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void applyBarsBehavior() {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_IMMERSIVE;
        decor.setSystemUiVisibility(flags | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
