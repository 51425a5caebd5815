/*
 * Runnable that applies one long value in a way chosen by kind. Kind 0 sets the progress slider's
 * maximum, kind 1 seeks the activity's media controller, and any other kind forwards the value to
 * a SeekSession's position listener.
 */
package app.ui;

import aman.lyricify.SyncedLyricsActivity;

import android.media.session.MediaController;

import app.engine.PositionCallback;
import app.engine.SeekSession;

public final class UiTask implements Runnable {
    public final int kind;
    public final Object target;
    public final long value;

    public UiTask(Object obj, long j, int i) {
        this.kind = i;
        this.target = obj;
        this.value = j;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((SyncedLyricsActivity) this.target).progressSlider.setMax((int) this.value);
                return;
            case 1:
                SyncedLyricsActivity syncedLyricsActivity = (SyncedLyricsActivity) this.target;
                MediaController mediaController = syncedLyricsActivity.mediaController;
                // With no media controller, the seek is dropped.
                if (mediaController != null) {
                    mediaController.getTransportControls().seekTo(this.value);
                    return;
                }
                return;
            default:
                // A session with no listener drops the value.
                PositionCallback positionCallback = ((SeekSession) this.target).session.listener;
                if (positionCallback != null) {
                    positionCallback.onPositionChanged(this.value);
                    return;
                }
                return;
        }
    }
}
