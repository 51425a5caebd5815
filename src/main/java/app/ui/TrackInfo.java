package app.ui;

import android.net.Uri;

public final class TrackInfo {
    public final String album;
    public final String artist;
    public final long dateAdded;
    /**
     * Position is the only mutable field, and every track starts at 0.
     */
    public int position;
    public final long sizeBytes;
    public final String title;
    public final Uri uri;
    /**
     * Album art of the track, set by the library lookup that found it; null otherwise.
     */
    public Uri artworkUri;

    /**
     * All values are stored exactly as given. Nothing is checked, and none may be null-guarded.
     */
    public TrackInfo(Uri uri, String title, String artist, String album, long sizeBytes, long dateAdded) {
        this.uri = uri;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.sizeBytes = sizeBytes;
        this.dateAdded = dateAdded;
        this.position = 0;
    }
}
