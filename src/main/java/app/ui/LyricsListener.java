/*
 * Callback contract for a lyrics lookup: onResult receives parsed LyricsData, and onError receives
 * a readable failure message.
 */
package app.ui;

public interface LyricsListener {
	public void onResult(LyricsData data);
	public void onError(String message);
}
