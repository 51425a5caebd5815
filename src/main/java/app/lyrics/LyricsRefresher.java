package app.lyrics;

/**
 * A screen that reloads its lyrics when asked to (NotificationReceiver's refresh broadcast).
 */
public interface LyricsRefresher {
	public void onRefreshRequested();
}
