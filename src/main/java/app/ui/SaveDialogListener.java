/*
 * Answers two save-dialog buttons for LyricsActivity, chosen by action number. Action 0 shows a
 * progress dialog that cannot be cancelled, checks that a song path, lyrics text and live weak
 * contexts exist, then hands the save to LyricsSaveTask on a new thread along with the stored
 * path. Any other action opens the system folder picker, starting at the stored path when FileUris
 * can turn it into a URI.
 */
package app.ui;

import aman.lyricify.LyricsActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.lang.ref.WeakReference;

import api.LrcSaver;
import app.embed.EmbedManager;
import app.files.FileUris;
import ui.lyrics.LyricsSaveTask;

public final class SaveDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final LyricsActivity activity;
    public final String path;

    public SaveDialogListener(LyricsActivity lyricsActivity, String str, int i) {
        this.action = i;
        this.activity = lyricsActivity;
        this.path = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        LyricsActivity lyricsActivity = this.activity;
        switch (this.action) {
            case 0:
                lyricsActivity.prepareSave();
                // Created and shown before any input is checked and cannot be cancelled, so it
                // stays up until something closes it.
                lyricsActivity.saveDialog = new AlertDialog.Builder(lyricsActivity).setTitle("Saving...").setMessage("Processing").setCancelable(false).create();
                lyricsActivity.saveDialog.show();
                EmbedManager embedManager2 = lyricsActivity.embedManager;
                String str = lyricsActivity.songPath;
                // The saved lyrics are the lyricsHolder text, which ActionClickListener action 0
                // also sets when a lyrics choice is made.
                String text = lyricsActivity.lyricsHolder.getText();
                String str2 = this.path;
                // EmbedManager holds its context weakly. If that context has been cleared, the
                // click only closes the dialog.
                Context context2 = (Context) embedManager2.contextRef.get();
                if (context2 != null) {
                    // A null or empty path, or null or empty lyrics, closes the progress dialog
                    // and shows a toast on the embed manager's context.
                    if (str == null || str.isEmpty()) {
                        lyricsActivity.dismissProgress();
                        Toast.makeText(context2, "No audio file path available", 0).show();
                        return;
                    }
                    if (text == null || text.isEmpty()) {
                        lyricsActivity.dismissProgress();
                        Toast.makeText(context2, "No lyrics to save", 0).show();
                        return;
                    }
                    LrcSaver apiClient = (LrcSaver) embedManager2.lrcSaver;
                    // LrcSaver keeps its own weak context. If it is cleared, the dialog closes
                    // and the save is dropped without a message.
                    Context context3 = (Context) ((WeakReference) apiClient.contextRef).get();
                    if (context3 == null) {
                        lyricsActivity.dismissProgress();
                        return;
                    }
                    if (str.isEmpty()) {
                        apiClient.showError("No audio file path available");
                        return;
                    }
                    if (text.isEmpty()) {
                        apiClient.showError("No lyrics to save");
                        return;
                    }
                    // The save runs on a new thread with the client, song path, stored path,
                    // context and lyrics. This listener returns at once and does not close the
                    // progress dialog here.
                    new Thread(new LyricsSaveTask(apiClient, str, str2, context3, text)).start();
                    return;
                }
                lyricsActivity.dismissProgress();
                return;
            default:
                // The picker goes through documentLauncher, so its result comes back to
                // LyricsActivity's registered callback.
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                Uri uri = FileUris.fromPath(this.path);
                // INITIAL_URI only suggests a start folder. When fromPath returns null, the picker
                // opens at its default place.
                if (uri != null) {
                    intent.putExtra("android.provider.extra.INITIAL_URI", uri);
                }
                lyricsActivity.documentLauncher.launch(intent);
                return;
        }
    }
}
