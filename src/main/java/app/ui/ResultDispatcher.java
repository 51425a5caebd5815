/*
 * LyricsListener that moves both error and result callbacks onto the activity's UI thread by
 * wrapping them in a UiRunnable.
 */
package app.ui;

import aman.lyricify.LyricsActivity;

public final class ResultDispatcher implements LyricsListener {
    public final LyricsActivity activity;

    public ResultDispatcher(LyricsActivity activity) {
        this.activity = activity;
    }

    @Override // app.ui.LyricsListener
    public void onError(String str) {
        // Code 9 marks the error case and 8 the result case.
        this.activity.runOnUiThread(new UiRunnable(this, 9, str));
    }

    @Override // app.ui.LyricsListener
    public void onResult(LyricsData responseData) {
        this.activity.runOnUiThread(new UiRunnable(this, 8, responseData));
    }
}
