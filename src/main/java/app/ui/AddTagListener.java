/*
 * Handles the confirm button of an add-tag dialog. It reads a key and a value from two text fields
 * and, if both are non-blank, passes them to the dispatcher's addField with the title row of the
 * dispatcher's target screen. It then runs the saved callback.
 */
package app.ui;

import aman.lyricify.TagEditorActivity;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

@SuppressWarnings({"rawtypes"})
public final class AddTagListener implements DialogInterface.OnClickListener {
    public final EditText keyField;
    public final CallbackDispatcher editor;
    public final ArrayList lines;
    public final ActivityAction onSaved;
    public final EditText valueField;

    public AddTagListener(CallbackDispatcher editor, EditText keyField, EditText valueField, ArrayList lines, ActivityAction onSaved) {
        this.editor = editor;
        this.keyField = keyField;
        this.valueField = valueField;
        this.lines = lines;
        this.onSaved = onSaved;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CallbackDispatcher dispatcher = this.editor;
        dispatcher.getClass();
        // The key is trimmed and upper-cased, so " artist " becomes "ARTIST". The value is only
        // trimmed.
        String key = keyField.getText().toString().trim().toUpperCase();
        String value = valueField.getText().toString().trim();

        // If either field is blank, nothing is added and onSaved does not run.
        if (!key.isEmpty() && !value.isEmpty()) {
            // The dispatcher's target must be a TagEditorActivity, or this cast throws.
            TagEditorActivity dispatcherActivity = (TagEditorActivity) dispatcher.target;
            LinearLayout titleRow = dispatcherActivity.titleRow;

            ArrayList lines = this.lines;
            ActivityAction onSaved = this.onSaved;


            dispatcher.addField(key, value, titleRow, lines, onSaved);

            // onSaved is passed into addField and is also run here, after addField returns.
            onSaved.run();
        }
    }
}
