package app.ui;

/**
 * One catalogue search result. duration holds milliseconds as a decimal string, as the search
 * responses give it; score is filled in by the ranker.
 */
public final class SongInfo {
	public final String id;
	public final String title;
	public final String artist;
	public final String album;
	/**
	 * Artwork URL, with any size placeholders already filled in.
	 */
	public final String artworkUrl;
	public final String duration;
	public int score;

	public SongInfo(String id, String title, String artist, String album, String artworkUrl, String releaseDate, String duration, String contentRating, boolean hasLyrics, boolean hasTimeSyncedLyrics) {
		this.id = id;
		this.title = title;
		this.artist = artist;
		this.album = album;
		this.artworkUrl = artworkUrl;
		this.duration = duration;
	}

	/**
	 * "Duration: m:ss", or "Duration: h:mm:ss" from one hour on; null when the duration is not a
	 * positive number of milliseconds.
	 */
	public String duration() {
		long ms;
		try {
			ms = Long.parseLong(duration.trim());
		} catch (Exception e) {
			return null;
		}
		if (ms <= 0) {
			return null;
		}
		long seconds = ms / 1000;
		long hours = seconds / 3600;
		long minutes = (seconds % 3600) / 60;
		long rest = seconds % 60;
		if (hours > 0) {
			return String.format(java.util.Locale.US, "Duration: %d:%02d:%02d", hours, minutes, rest);
		}
		return String.format(java.util.Locale.US, "Duration: %d:%02d", minutes, rest);
	}
}
