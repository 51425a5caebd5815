/*
 * Runs on a NowPlayingCard's handler, with the mode choosing the job. Mode 0 commits the pending
 * song as the shown one, posts a loader for it on the handler, starts a background thread with
 * another loader reporting to a CallbackDispatcher, then clears the pending fields. Other modes
 * hide the card and reset its song fields.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

public final class PendingSongCommit implements Runnable {
    public final int mode;

    public final NowPlayingCard self;

    public PendingSongCommit(NowPlayingCard card, int mode) {
        this.mode = mode;
        this.self = card;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                NowPlayingCard card = this.self;
                String title = card.pendingTitle;
                // A null pending title, for instance after clearPendingArtwork, makes the run a
                // no-op.
                if (title == null) {
                    break;
                }
                String artist = card.pendingArtist;
                Bitmap bitmap = card.pendingArtwork;
                card.title = title;
                card.artist = artist;
                card.loaded = true;
                // With libraryPath null, later artwork broadcasts for this song go through the
                // handler path in NotificationReceiver.
                card.libraryPath = null;
                card.artworkUri = null;
                card.handler.post(new LyricsLoaderRunnable(card, title, artist, bitmap, 3));
                Context context = (Context) card.activityRef.get();
                // If the activity has been collected, only the handler-posted loader runs.
                if (context != null) {
                    CallbackDispatcher dispatcher = new CallbackDispatcher(4, card);
                    new Thread(new LyricsLoaderRunnable(context, title, artist, dispatcher)).start();
                }
                card.pendingTitle = null;
                card.pendingArtist = null;
                card.pendingArtwork = null;
                card.artworkTask = null;
                break;
            }
            default: {
                NowPlayingCard card2 = this.self;
                card2.card.setVisibility(View.GONE);
                card2.visible = false;
                card2.loaded = false;
                card2.title = "";
                card2.artist = "";
                card2.artwork = null;
                card2.libraryPath = null;
                card2.artworkUri = null;
                card2.sourceView.setVisibility(View.GONE);
                break;
            }
        }
    }
}
