/*
 * When an AppDialog is shown, gives its topPanel view a transparent background; a dialog whose
 * layout has no view with that id is left unchanged.
 */
package app.ui;

import aman.lyricify.LyricsActivity;
import aman.lyricify.R;

import android.content.DialogInterface;
import android.view.View;

import app.dialog.AppDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        AppDialog appDialog = (AppDialog) dialogInterface;
        View findViewById = appDialog.findViewById(R.id.topPanel);
        if (findViewById != null) {
            findViewById.setBackgroundResource(android.R.color.transparent);
        }
    }
}
