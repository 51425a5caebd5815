// Stand-in for com.google.android.material.textfield.DropdownMenuEndIconDelegate (Material Components,
// not served here), short name l3.k_2: u() = showHideDropdown for an AutoCompleteTextView field.
package l3;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class k_2 implements View.OnClickListener {
    public final TextInputLayout layout;
    public final EditText field;

    public k_2(TextInputLayout layout, EditText editText) {
        this.layout = layout;
        field = editText;
    }

    public void u() {
        // A field that is not an AutoCompleteTextView is silently ignored in this stub, unlike
        // Material Components, where the dropdown delegate throws when it is attached to such a
        // field.
        if (!(field instanceof AutoCompleteTextView)) {
            return;
        }
        AutoCompleteTextView dropdown = (AutoCompleteTextView) field;
        if (dropdown.isPopupShowing()) {
            dropdown.dismissDropDown();
        } else {
            dropdown.requestFocus();
            dropdown.showDropDown();
        }
        layout.getEndIconView().setActivated(dropdown.isPopupShowing());
    }

    @Override
    public void onClick(View view) {
        u();
    }
}
