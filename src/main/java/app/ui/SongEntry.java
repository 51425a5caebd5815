package app.ui;

/**
 * Plain mutable holder for one song row; fields are assigned directly.
 */
public final class SongEntry {
    public String title, artist, artworkUrl, source;
    public int size, position;
}
