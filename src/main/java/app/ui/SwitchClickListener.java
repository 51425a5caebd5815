/*
 * A single click listener class whose fixed action code picks what happens and what type its
 * target is cast to. The cases cover restarting `MainActivity` from the crash screen, opening the
 * tag editor for a song, running a search, dismissing several dialog kinds, clearing a text field,
 * and switching a field between masked and plain text. A target that does not match its code fails
 * with a cast exception.
 */
package app.ui;

import aman.lyricify.CrashActivity;
import aman.lyricify.MainActivity;
import aman.lyricify.TagEditorActivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public final class SwitchClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public SwitchClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.action) {
            case 0:
                CrashActivity crashActivity = (CrashActivity) target;
                Intent intent = new Intent(crashActivity, MainActivity.class);
                intent.setFlags(268468224);
                crashActivity.startActivity(intent);
                // The crash activity closes itself after starting `MainActivity`.
                crashActivity.finish();
                return;
            case 1:
                SongSearchDialog songSearchDialog = (SongSearchDialog) target;
                // The dialog is dismissed before the editor starts. Its song's path, title and artist
                // go out as FILE_PATH, SONG_TITLE and SONG_ARTIST.
                songSearchDialog.dialog.dismiss();
                Context context = songSearchDialog.context;
                Intent editorIntent = new Intent(context, TagEditorActivity.class);
                TrackInfo trackInfo = songSearchDialog.song;
                editorIntent.putExtra("FILE_PATH", trackInfo.path);
                editorIntent.putExtra("SONG_TITLE", trackInfo.title);
                editorIntent.putExtra("SONG_ARTIST", trackInfo.artist);
                context.startActivity(editorIntent);
                return;
            case 2:
                ((SearchTask) target).run();
                return;
            case 3:
                M2.k_2 sheetDialog = (M2.k_2) target;
                sheetDialog.dismiss();
                return;
            case 4:
                Dialog dialog = (Dialog) target;
                dialog.dismiss();
                return;
            case 5:
                AlertDialog alertDialog = (AlertDialog) target;
                alertDialog.dismiss();
                return;
            case 6:
                ((com.google.android.material.datepicker.l_2) target).L();
                throw null;
            case 7:
                // When the delegate has no `EditText` nothing happens. Otherwise the text is
                // cleared if present and `q()` is called.
                l3.d_2 clearDelegate = (l3.d_2) target;
                EditText editText = clearDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearDelegate.q();
                    return;
                }
                return;
            case 8:
                ((l3.k_2) target).u();
                return;
            default:
                l3.w_2 toggleDelegate = (l3.w_2) target;
                TextView textView = toggleDelegate.f;
                if (textView != null) {
                    // The caret offset is read before the transformation changes and set again
                    // afterwards when it is non-negative.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentView = toggleDelegate.f;
                    // A view without a password transformation becomes masked, and a masked view
                    // becomes plain.
                    if (currentView == null || !(currentView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        toggleDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        toggleDelegate.f.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.f.setSelection(selectionEnd);
                    }
                    toggleDelegate.q();
                    return;
                }
                return;
        }
    }
}
