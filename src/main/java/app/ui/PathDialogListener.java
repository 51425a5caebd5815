/*
 * Handles a dialog button for one file path in one of two ways, chosen by the type given to the
 * constructor. Type 0 copies the path to the clipboard under the label "File Path" and confirms
 * with a short toast. Any other type opens the system folder-tree picker through the activity's
 * artworkPickerLauncher. The picker starts at the path's document URI when FileUris can build one.
 */
package app.ui;

import aman.lyricify.TagEditorActivity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.Toast;

import app.files.FileUris;

public final class PathDialogListener implements DialogInterface.OnClickListener {
    public final String filePath;
    public final Object context;
    public final int actionType;

    public PathDialogListener(int type, Object context, String filePath) {
        this.actionType = type;
        this.context = context;
        this.filePath = filePath;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only 0 selects copying. Every other value, negative ones included, falls to the picker
        // branch.
        switch (actionType) {
            case 0: { // Copy Path
                // For type 0 context must be a Context; for other types it must be a
                // TagRepository. Otherwise the cast throws.
                Context activityContext = (Context) context;
                ClipboardManager clipboard = (ClipboardManager) activityContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("File Path", filePath));
                Toast.makeText(activityContext, "Path copied to clipboard", Toast.LENGTH_SHORT).show();
                break;
            }
            default: { // Navigate to Path
                TagEditorActivity activity = ((TagRepository) this.context).activity;
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                // If fromPath returns null, no initial-URI extra is set and the picker opens at
                // its default location.
                Uri initial = FileUris.fromPath(filePath);
                if (initial != null) intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initial);
                activity.artworkPickerLauncher.n0(intent);
                break;
            }
        }
    }
}
