package app.ui;

import android.net.Uri;

public final class TrackInfo {
    public final String artist;
    public final String title;
    public final long dateAdded;
    /**
     * Position is the only mutable field, and every track starts at 0.
     */
    public int position;
    public final long albumId;
    public final String path;
    public final Uri uri;
    /**
     * Album art of the track, set by the library lookup that found it; null otherwise.
     */
    public Uri artworkUri;

    /**
     * All values are stored exactly as given. Nothing is checked, and none may be null-guarded.
     */
    public TrackInfo(Uri uri, String path, String title, String artist, long albumId, long dateAdded) {
        this.uri = uri;
        this.path = path;
        this.title = title;
        this.artist = artist;
        this.albumId = albumId;
        this.dateAdded = dateAdded;
        this.position = 0;
    }
}
