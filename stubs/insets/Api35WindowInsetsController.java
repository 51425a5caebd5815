// Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl35 (AndroidX Core, not served here):
// for what the app asks (hide the bars, swipe to show them) it works as the API 30 controller.
package insets;

import android.view.Window;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public class Api35WindowInsetsController extends Api30WindowInsetsController {
    public Api35WindowInsetsController(Window window, SoftwareKeyboardControllerCompat keyboard) {
        super(window, keyboard);
    }
}
