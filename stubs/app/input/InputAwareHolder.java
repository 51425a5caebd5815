// Stand-in for Jetpack Compose's text-input service holder (not served here): the view whose
// context gives the InputMethodManager and on which an input connection is opened.
package app.input;

import android.view.View;

public class InputAwareHolder {
    public final View itemView;

    public InputAwareHolder(View itemView) {
        this.itemView = itemView;
    }
}
