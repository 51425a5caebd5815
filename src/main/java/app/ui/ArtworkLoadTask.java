package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Mode 0 commits the pending song to the card. Other modes hide the card and reset its song state.
 */
public final class ArtworkLoadTask implements Runnable {
    public final int mode;

    public final NowPlayingCard self;

    public ArtworkLoadTask(NowPlayingCard card, int mode) {
        this.mode = mode;
        this.self = card;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                NowPlayingCard card = this.self;
                String pendingTittle = card.pendingTitle;
                // If the pending data was already cleared, there is nothing to commit.
                if (pendingTittle == null) {
                    break;
                }
                String string = card.pendingArtist;
                Bitmap bitmap = card.pendingArtwork;
                card.title = pendingTittle;
                card.artist = string;
                card.loaded = true;
                card.lyricsPending = null;
                card.artworkUri = null;
                card.handler.post(new LyricsLoaderRunnable(card, pendingTittle, string, bitmap, 3));
                // activityRef is weak. If the activity is gone, the background lyrics lookup is
                // skipped.
                Context context = (Context) card.activityRef.get();
                if (context != null) {
                    CallbackDispatcher dispatcher = new CallbackDispatcher(4, card);
                    Uri uriDefault = ArtUriConstants.baseUri;
                    new Thread(new LyricsLoaderRunnable(context, pendingTittle, string, dispatcher)).start();
                }
                // Pending fields are cleared only after being copied into locals and used above.
                card.pendingTitle = null;
                card.pendingArtist = null;
                card.pendingArtwork = null;
                card.artworkTask = null;
                break;
            }
            default: {
                NowPlayingCard card2 = this.self;
                // 8 is View.GONE.
                card2.card.setVisibility(8);
                card2.visible = false;
                card2.loaded = false;
                card2.title = "";
                card2.artist = "";
                card2.artwork = null;
                card2.lyricsPending = null;
                card2.artworkUri = null;
                card2.sourceView.setVisibility(8);
                break;
            }
        }
    }
}
