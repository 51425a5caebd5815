/*
 * Receives position reports as a PositionCallback and posts each one to the UI thread. There a
 * UiTask of kind 1 seeks the activity's media controller to that position.
 */
package app.ui;

import aman.lyricify.SyncedLyricsActivity;

import android.app.Activity;

import app.engine.PositionCallback;

public final class PositionListener implements SeekListener, PositionCallback {
    public final SyncedLyricsActivity activity;

    public PositionListener(SyncedLyricsActivity syncedLyricsActivity) {
        this.activity = syncedLyricsActivity;
    }

    @Override
    public void onPositionChanged(long j) {
        Activity activity = this.activity;
        activity.runOnUiThread(new UiTask(activity, j, 1));
    }
}
