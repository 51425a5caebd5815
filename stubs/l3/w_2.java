// Stand-in for com.google.android.material.textfield.PasswordToggleEndIconDelegate (Material
// Components, not served here), short name l3.w_2: f = the edited field; a tap shows or hides the
// password, keeping the caret; q() = refreshIconState (the icon is checked while the text shows).
package l3;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class w_2 implements View.OnClickListener {
    public final TextInputLayout layout;
    public EditText f;

    public w_2(TextInputLayout layout, EditText editText) {
        this.layout = layout;
        f = editText;
    }

    public void q() {
        boolean shown = f != null && !(f.getTransformationMethod() instanceof PasswordTransformationMethod);
        layout.getEndIconView().setActivated(shown);
    }

    @Override
    public void onClick(View view) {
        if (f == null) {
            return;
        }
        int selectionEnd = f.getSelectionEnd();
        if (f.getTransformationMethod() instanceof PasswordTransformationMethod) {
            f.setTransformationMethod(null);
        } else {
            f.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (selectionEnd >= 0) {
            f.setSelection(selectionEnd);
        }
        q();
    }
}
