/*
 * Text watcher whose kind sets what an edit triggers: kind 0 filters the main song list, kind 1
 * refreshes the tag editor's save button, and any other kind runs a Runnable. The target must be
 * of the type its kind casts to, or the cast fails on the first edit.
 */
package app.ui;

import aman.lyricify.MainActivity;
import aman.lyricify.TagEditorActivity;

import android.text.Editable;
import android.text.TextWatcher;

public final class TextChangeListener implements TextWatcher {
    public final Object target;
    public final int kind;

    public TextChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                ((TagEditorActivity) this.target).updateSaveButton();
                break;
            default:
                ((Runnable) this.target).run();
                break;
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.kind) {
            case 0:
                // Filtering runs on every keystroke with the field's whole current text, not just
                // the inserted part.
                String query = charSequence.toString();
                ((MainActivity) this.target).filterSongs(query);
                return;
            default:
                return;
        }
    }
}
