// Stand-in for androidx.core.view.SoftwareKeyboardControllerCompat (AndroidX Core, not served here):
// built over the window's decor view and handed to the insets controllers.
package androidx.core.view;

import android.view.View;

public class SoftwareKeyboardControllerCompat {
    public SoftwareKeyboardControllerCompat(View view) {
    }
}
