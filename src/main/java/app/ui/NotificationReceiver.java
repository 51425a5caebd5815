/*
 * Receives broadcasts, and its mode selects one of three jobs. Mode 0 feeds artwork from
 * song-notification broadcasts into a NowPlayingCard. Mode 1 answers a request to re-check the
 * notifications already showing by handing the best-scoring one to SongNotificationListener. Any
 * other mode asks a LyricsRefresher to refresh. Each target must have the type its mode casts to.
 */
package app.ui;

import aman.lyricify.SongNotificationListener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.service.notification.StatusBarNotification;

import app.http.MediaSessionHelper;
import app.lyrics.LyricsRefresher;

public final class NotificationReceiver extends BroadcastReceiver {
    public final int mode;
    public final Object target;

    public NotificationReceiver(int i, Object obj) {
        super();
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0: {
                if ("aman.lyricify.SONG_NOTIFICATION".equals(intent.getAction())) {
                    String title = intent.getStringExtra("songTitle");
                    String artist = intent.getStringExtra("artist");
                    Bitmap album_art = intent.getParcelableExtra("artwork");
                    String source = intent.getStringExtra("source");
                    NowPlayingCard card = (NowPlayingCard) this.target;
                    // Nothing is done until the card shows a song or holds one waiting to be
                    // committed.
                    if (!card.loaded && card.pendingTitle == null) {
                        return;
                    }
                    // Broadcasts from sources other than onNotificationPosted count only while the
                    // card is visible, and blank titles are dropped.
                    if (("onNotificationPosted".equals(source) || card.visible) && (card.loaded || card.pendingTitle != null) && title != null && !title.trim().isEmpty()) {
                        if (artist == null) {
                            // A missing artist is compared as "Unknown Artist".
                            artist = "Unknown Artist";
                        }
                        String pending = card.pendingTitle;
                        // When the broadcast is for the song still waiting to be committed, only
                        // the first non-null artwork is kept for it and the shown card is left
                        // alone; the same local variable is reused to hold the pending artist.
                        if (pending != null && pending.equals(title) && (pending = card.pendingArtist) != null && pending.equals(artist)) {
                            if (album_art != null && card.pendingArtwork == null) {
                                card.pendingArtwork = album_art;
                            }
                            return;
                        }
                        // Artwork is applied only when title and artist both match the shown song
                        // exactly, case included.
                        if (!title.equals(card.title) || !artist.equals(card.artist)) {
                            return;
                        }
                        // While the song has a library path, the bitmap is stored directly instead of
                        // posting a handler task.
                        if (card.libraryPath != null) {
                            // Bitmaps failing isValidBitmap are dropped on both paths, leaving the
                            // current artwork in place.
                            if (MediaSessionHelper.isValidBitmap(album_art)) {
                                card.artwork = album_art;
                                return;
                            }
                            return;
                        }
                        if (MediaSessionHelper.isValidBitmap(album_art)) {
                            card.handler.post(new ArtBitmapRunnable(card, 11, album_art));
                            return;
                        }
                        return;
                    }
                }
                return;
            }
            case 1: {
                if ("aman.lyricify.REQUEST_EXISTING_CHECK".equals(intent.getAction())) {
                    SongNotificationListener listener = (SongNotificationListener) this.target;
                    // Any exception while reading or scoring the notifications ends the check
                    // without handling any of them.
                    try {
                        StatusBarNotification[] notifications = listener.getActiveNotifications();
                        if (notifications != null) {
                            int len = notifications.length;
                            // The best score starts at 0, so only positive scores can win, and on
                            // a tie the earlier notification stays: scores 40, 120, 120 pick the
                            // second one.
                            int bestScore = 0;
                            StatusBarNotification bestSbn = null;
                            for (int i = 0; i < len; i++) {
                                StatusBarNotification sbn = notifications[i];
                                if (sbn != null && sbn.getNotification() != null) {
                                    int score = SongNotificationListener.scoreNotification(sbn.getPackageName(), sbn.getNotification(), true);
                                    if (score > bestScore) {
                                        bestSbn = sbn;
                                        bestScore = score;
                                    }
                                }
                            }
                            // The winner must also reach 100 to be handled; a best score of 90 is
                            // ignored.
                            if (bestSbn != null && bestScore >= 100) {
                                listener.handleNotification(bestSbn, "checkExisting");
                            }
                        }
                    } catch (Exception unused) {
                    }
                }
                return;
            }
            default: {
                ((LyricsRefresher) this.target).onRefreshRequested();
                return;
            }
        }
    }
}
