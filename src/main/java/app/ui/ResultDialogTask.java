/*
 * Runnable, run on the UI thread, that closes LyricsActivity's progress dialog and then shows one
 * of three result dialogs chosen by kind. Kind 0 is a success dialog whose "Metadata" button opens
 * the metadata launcher, kind 1 asks for access to the path in the message, and any other kind
 * shows the message as an error.
 */
package app.ui;

import aman.lyricify.LyricsActivity;

import android.app.AlertDialog;

public final class ResultDialogTask implements Runnable {
    public final int kind;
    public final ResultDispatcher dispatcher;
    public final String message;

    public ResultDialogTask(ResultDispatcher dispatcher, String message, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.message = message;
    }

    @Override
    public final void run() {
        String msg2 = message;
        ResultDispatcher dispatcher = this.dispatcher;
        int kind = this.kind;

        switch (kind) {
            case 0:

                LyricsActivity activity = dispatcher.activity;
                // Each branch dismisses the progress dialog before showing its own, so the result
                // is not left behind a non-cancelable "Embedding..." dialog.
                activity.dismissProgress();

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("✓ Success!");
                builder.setMessage(msg2);
                // Action 1 sends EmbedDialogListener to its default branch, which launches the
                // metadata screen for the activity's file path.
                builder.setPositiveButton("Metadata", new EmbedDialogListener(activity, 1));
                // A null listener means the button only closes the dialog.
                builder.setNegativeButton("Close", null);
                builder.show();
                return;
            case 1:

                LyricsActivity activity2 = dispatcher.activity;
                activity2.dismissProgress();

                AlertDialog.Builder builder2 = new AlertDialog.Builder(activity2);
                builder2.setTitle("Permission");
                builder2.setMessage("Grant access to: " + msg2);
                // The same text shown in the prompt is handed to SaveDialogListener.
                builder2.setPositiveButton("Grant", new SaveDialogListener(activity2, msg2, 1));
                builder2.setNegativeButton("Cancel", null);
                builder2.show();
                return;
            default:

                LyricsActivity activity3 = dispatcher.activity;
                activity3.dismissProgress();

                AlertDialog.Builder builder3 = new AlertDialog.Builder(activity3);
                builder3.setTitle("Error");
                builder3.setMessage(msg2);
                builder3.setPositiveButton("OK", null);
                builder3.show();
        }
    }
}
