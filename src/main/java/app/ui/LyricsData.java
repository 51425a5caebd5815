package app.ui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lyrics and song details from the lyrics server. content is the raw lyrics document (TTML); the
 * lists and maps are read out of it, and the track fields come from the response's track object.
 * Serializable so it can travel in an Intent (CACHED_METADATA).
 */
public final class LyricsData implements Serializable {
	public String content;
	/**
	 * Line-synced lyrics, one "[mm:ss.xx]text" LRC line per entry.
	 */
	public ArrayList lines;
	/**
	 * Values from the document head: "language", "timing", "songwriters".
	 */
	public HashMap metadata;
	/**
	 * The lyrics as plain text, one line per entry, without timing.
	 */
	public ArrayList details;
	/**
	 * Attributes of the document's root element, by local name.
	 */
	public HashMap attributes;
	/**
	 * Word-synced lyrics, one enhanced LRC line per entry ("[mm:ss.xx]<mm:ss.xx>word ...").
	 */
	public ArrayList extras;

	public String id;
	public String title;
	public String artist;
	public String album;
	public String albumArtist;
	public String genre;
	public String releaseDate;
	public String composer;
	public String artworkUrl;
	public String isrc;
	public int trackNumber;
	public int discNumber;
	public long durationMs;
}
