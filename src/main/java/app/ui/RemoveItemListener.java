/*
 * Removes one text-field entry after the user confirms, first taking its input layout out of the
 * parent view and then out of the shared list. The callback runs last, so it sees the updated
 * list.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class RemoveItemListener implements DialogInterface.OnClickListener {

    public final TextFieldHolder item;
    public final Runnable onRemoved;
    public final ArrayList items;

    public RemoveItemListener(TextFieldHolder item, ArrayList items, Runnable onRemoved) {
        this.item = item;
        this.items = items;
        this.onRemoved = onRemoved;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        TextFieldHolder genericItemHolder = this.item;
        ((ViewGroup) genericItemHolder.inputLayout.getParent()).removeView(genericItemHolder.inputLayout);
        this.items.remove(genericItemHolder);
        onRemoved.run();
    }
}
