package app.ui;

/**
 * Finds a song's lyrics from its title and artist: searches the catalogue, takes the first result
 * (CallbackDispatcher type 0) and loads its lyrics; the outcome goes to listener.
 */
public final class LyricsLookup implements LyricsListener {
	public final String title;
	public final String artist;
	public final LyricsListener listener;

	public LyricsLookup(String title, String artist, LyricsListener listener) {
		this.title = title;
		this.artist = artist;
		this.listener = listener;
	}

	public void start() {
		DeviceInfo.searchSongs(title + " " + artist, new CallbackDispatcher(0, this));
	}

	@Override
	public void onResult(LyricsData data) {
		listener.onResult(data);
	}

	@Override
	public void onError(String message) {
		listener.onError(message);
	}
}
