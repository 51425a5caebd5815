/*
 * A plain mutable holder that pairs a text input field with its layout and a label string.
 */
package app.ui;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class TextFieldHolder {
    public TextInputEditText inputField;
    public TextInputLayout inputLayout;
    public String label;
}
