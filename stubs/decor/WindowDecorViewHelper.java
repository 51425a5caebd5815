// Stand-in for androidx.core.view.SoftwareKeyboardControllerCompat (AndroidX Core, not served here):
// built over the window's decor view and handed to the insets controllers.
package decor;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class WindowDecorViewHelper {
    public final View view;

    public WindowDecorViewHelper(View view) {
        this.view = view;
    }

    /** hide(): closes the soft keyboard of the view's window. */
    public void hide() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
