/*
 * Holds the state and views of the main screen's now-playing card in public fields that
 * NotificationReceiver and PendingSongCommit read and change directly. A song first waits in the
 * pending fields until a PendingSongCommit copies it into title and artist and marks the card
 * loaded. clearPendingArtwork drops that pending song and its scheduled commit, and
 * cancelLyricsTask drops a scheduled lyrics fetch. Tasks go through one main-looper handler, so
 * they run on the UI thread.
 */
package app.ui;

import aman.lyricify.MainActivity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.tasks.LyricsFetchTask;

import java.lang.ref.WeakReference;

public final class NowPlayingCard {
    /**
     * Weak, so the card does not keep the activity from being collected; readers must handle a
     * null result.
     */
    public final WeakReference activityRef;
    public final Handler handler;
    public final NotificationReceiver notificationReceiver;
    public final CardView card;
    public final ImageView artworkView;
    public final TextView titleView;
    public final TextView artistView;
    public final TextView sourceView;
    public String title = "";
    public String artist = "";
    public String libraryPath = null;
    public Uri artworkUri = null;
    public Bitmap artwork = null;
    public boolean loaded = false;
    public boolean visible = false;
    public LyricsFetchTask lyricsTask;
    public VersionChecker lyricsSession;
    public String pendingTitle = null;
    public String pendingArtist = null;
    public Bitmap pendingArtwork = null;
    /**
     * The commit task scheduled on the handler for the pending song; clearPendingArtwork removes
     * it.
     */
    public PendingSongCommit artworkTask = null;
    public int requestId = 0;
    /** The shown song's lyrics (LRC) once the lyrics check found them; null otherwise. */
    public String lyrics = null;

    public NowPlayingCard(MainActivity activity, CardView cardView, ImageView artworkView,
                           TextView titleView, TextView artistView, TextView sourceView) {
        this.activityRef = new WeakReference<>(activity);
        this.handler = new Handler(Looper.getMainLooper());
        this.notificationReceiver = new NotificationReceiver(0, this);

        this.card = cardView;
        this.artworkView = artworkView;
        this.titleView = titleView;
        this.artistView = artistView;
        this.sourceView = sourceView;

        // Selected text views can scroll as a marquee when their layout sets that ellipsize mode.
        artistView.setSelected(true);
        sourceView.setSelected(true);
        titleView.setSelected(true);
    }

    public final void clearPendingArtwork() {
        PendingSongCommit artworkLoadTask = this.artworkTask;
        if (artworkLoadTask != null) {
            this.handler.removeCallbacks(artworkLoadTask);
            this.artworkTask = null;
        }
        this.pendingTitle = null;
        this.pendingArtist = null;
        this.pendingArtwork = null;
    }

    public final void cancelLyricsTask() {
        LyricsFetchTask task = this.lyricsTask;
        if (task != null) {
            this.handler.removeCallbacks(task);
            this.lyricsTask = null;
        }
    }
}
