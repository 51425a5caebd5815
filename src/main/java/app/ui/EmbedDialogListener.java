/*
 * Handles a button press in a dialog shown by LyricsActivity, chosen by the action code given at
 * construction. Action 0 replaces any progress dialog with a non-cancelable "Embedding..." one and
 * starts an EmbedTask on a new thread with the activity's EmbedManager, file path and current
 * editor lyrics. Any other action opens the activity's metadata launcher for the same file path.
 */
package app.ui;

import aman.lyricify.LyricsActivity;
import app.embed.EmbedManager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;


public final class EmbedDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final LyricsActivity activity;

    public EmbedDialogListener(LyricsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LyricsActivity activity = this.activity;

        switch (this.action) {
            case 0: {
                // Any earlier progress dialog is closed first, and the new one is stored in
                // activity.progressDialog so a later dismissProgress call closes this one rather
                // than leaving it on screen.
                activity.dismissProgress();
                (activity.progressDialog = new AlertDialog.Builder(activity).setTitle("Embedding...")
                        .setMessage("Processing").setCancelable(false).create()).show();
                EmbedManager embedManager = activity.embedManager;
                String filePath = activity.filePath;
                // The lyrics are read from the editor at the moment the button is pressed, so
                // edits made before the press are the ones embedded.
                String lyrics = activity.lyricsEditor.getLyrics();
                // If the manager's context is gone, nothing is started and no toast is shown; the
                // progress dialog is closed.
                Context context = (Context) embedManager.contextRef.get();
                if (context == null) {
                    activity.dismissProgress();
                } else {
                    Context toastContext = (Context) embedManager.contextRef.get();
                    if (toastContext != null) {
                        // A null or empty path starts no thread; the progress dialog is dismissed
                        // and a short "No file available" toast is shown instead.
                        if (filePath != null && !filePath.isEmpty()) {
                            new Thread(new EmbedTask(embedManager, filePath, context, lyrics)).start();
                        } else {
                            activity.dismissProgress();
                            Toast.makeText(toastContext, "No file available", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                return;
            }
            default:
                // Every action other than 0 lands here, including the 1 that ResultDialogTask
                // gives the success dialog's "Metadata" button.
                activity.metadataLauncher.launch(activity.filePath);
        }
    }
}
