/*
 * On click, asks in an alert dialog whether to delete one text-field entry. On confirmation it
 * hands the entry, its list and a follow-up callback to `RemoveItemListener`.
 */
package app.ui;

import aman.lyricify.TagEditorActivity;

import android.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;

public final class ConfirmDeleteListener implements View.OnClickListener {

    public final Runnable onDeleted;
    public final CallbackDispatcher owner;
    public final ArrayList items;
    public final TextFieldHolder item;

    public ConfirmDeleteListener(CallbackDispatcher owner, TextFieldHolder item, ArrayList items, Runnable onDeleted) {
        this.owner = owner;
        this.item = item;
        this.items = items;
        this.onDeleted = onDeleted;
    }

    @Override
    public final void onClick(View obj) {
        // The owner's target must be a `TagEditorActivity`, since it is the dialog's context.
        // Cancel has a null listener, so it only closes the dialog.
        new AlertDialog.Builder(((TagEditorActivity) this.owner.target)).setTitle("Delete").setMessage("Delete " + item.label + "?").setPositiveButton("Delete", new RemoveItemListener(this.item, this.items, this.onDeleted)).setNegativeButton("Cancel", null).show();
    }
}
