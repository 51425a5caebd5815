// Stand-in for com.google.android.material.textfield.ClearTextEndIconDelegate (Material Components, not
// served here), short name l3.d_2: i = the edited field; a tap clears it; q() = refreshIconState (the
// icon shows only while there is text).
package l3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class d_2 implements View.OnClickListener, TextWatcher {
    public final TextInputLayout layout;
    public EditText i;

    public d_2(TextInputLayout layout, EditText editText) {
        this.layout = layout;
        i = editText;
        editText.addTextChangedListener(this);
    }

    public void q() {
        boolean hasText = i != null && i.getText() != null && i.getText().length() > 0;
        layout.getEndIconView().setVisibility(hasText ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (i != null && i.getText() != null) {
            i.getText().clear();
        }
        q();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        q();
    }
}
