/*
 * One click listener class serves three kinds of button. The action number given at construction
 * picks the branch, and owner, extra and text are cast differently in each branch. Action 0
 * applies a chosen lyrics text to a LyricsActivity and closes an AppDialog. Action 1 opens a
 * SongSearchDialog for the main activity's current result. Any other action opens text as a URI
 * through an ACTION_VIEW intent and then closes an AlertDialog.
 */
package app.ui;

import aman.lyricify.LyricsActivity;
import aman.lyricify.MainActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.dialog.AppDialog;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Owner and extra must have the types that branch casts them to,
     * or the cast throws ClassCastException.
     */
    public final int action;
    public final Object extra;
    public final Object owner;
    public final String text;

    public ActionClickListener(int i, Object obj, Object obj2, String str) {
        this.action = i;
        this.owner = obj;
        this.text = str;
        this.extra = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                LyricsActivity lyricsActivity = (LyricsActivity) this.owner;
                String str = this.text;
                // The chosen text becomes the lyrics field, the lyrics view and the holder text
                // before the UI refreshes and the dialog closes.
                lyricsActivity.currentLyrics = str;
                lyricsActivity.lyricsView.setText(str);
                lyricsActivity.lyricsHolder.setText(str);
                lyricsActivity.applyLyrics(str);
                lyricsActivity.refreshUi();
                ((AppDialog) this.extra).dismiss();
                return;
            case 1:
                // The owner is a ResultView, but the record below is built from the MainActivity's
                // own resultView, reached through the checker, not from the owner itself.
                VersionChecker versionChecker = ((ResultView) this.owner).checker;
                // A ResultView whose checker is null ignores the click.
                if (versionChecker != null) {
                    MainActivity mainActivity = versionChecker.activity;
                    ResultView resultView = mainActivity.resultView;
                    // The record combines the current result view's uri and path with this
                    // listener's text and extra.
                    TrackInfo resultRecord = new TrackInfo(resultView.uri, resultView.path, this.text, (String) this.extra, -1L, 0L);
                    new SongSearchDialog(mainActivity, resultRecord, resultView.artwork).show();
                    return;
                }
                return;
            default:
                VersionChecker versionChecker2 = (VersionChecker) this.owner;
                // If no activity can handle the intent, startActivity throws
                // ActivityNotFoundException before the dialog is dismissed.
                versionChecker2.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.text)));
                ((AlertDialog) this.extra).dismiss();
                return;
        }
    }
}
