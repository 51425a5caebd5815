/*
 * Mutable holder pairing a song title with its artist.
 */
package app.ui;

public final class TitleArtistPair {
    public String title;

    public String artist;
}
