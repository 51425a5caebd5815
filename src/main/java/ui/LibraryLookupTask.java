package ui;

import aman.lyricify.YoulyPlayerActivity;

import android.content.ContentUris;
import android.database.Cursor;
import android.provider.MediaStore;

import app.ui.ArtUriConstants;
import app.ui.PlayerCallback;
import app.ui.TrackInfo;

/**
 * Looks for the playing song in the device's music library, by title and then artist (both
 * ignoring case). A match is reported as a TrackInfo in the library's slot order (uri, file path,
 * title, artist, album id, date added) with its album art uri; otherwise a message says none was
 * found. The callback always hears onFinished last. Runs on a worker thread.
 */
public final class LibraryLookupTask implements Runnable {
    public final YoulyPlayerActivity activity;
    public final String title;
    public final String artist;
    public final PlayerCallback callback;

    public LibraryLookupTask(YoulyPlayerActivity activity, String title, String artist, PlayerCallback callback) {
        this.activity = activity;
        this.title = title;
        this.artist = artist;
        this.callback = callback;
    }

    @Override
    public void run() {
        String[] projection = {
                MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DATE_ADDED};
        String selection = MediaStore.Audio.Media.TITLE + " = ? COLLATE NOCASE";
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, selection, new String[]{title}, null)) {
            TrackInfo found = null;
            while (cursor != null && cursor.moveToNext()) {
                String trackArtist = cursor.getString(3);
                // A title match whose artist also matches wins; otherwise the first title match.
                if (found == null || (trackArtist != null && trackArtist.equalsIgnoreCase(artist))) {
                    long albumId = cursor.getLong(4);
                    found = new TrackInfo(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)),
                            cursor.getString(1), cursor.getString(2), trackArtist, albumId, cursor.getLong(5));
                    found.artworkUri = ContentUris.withAppendedId(ArtUriConstants.baseUri, albumId);
                    if (trackArtist != null && trackArtist.equalsIgnoreCase(artist)) {
                        break;
                    }
                }
            }
            if (found != null) {
                callback.onResult(found);
            } else {
                callback.onMessage("Not in the music library: " + title);
            }
        } catch (RuntimeException e) {
            // Without storage permission the library cannot be read.
            callback.onMessage("Music library unavailable: " + e.getMessage());
        }
        callback.onFinished();
    }
}
