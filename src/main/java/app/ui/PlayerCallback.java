package app.ui;

/**
 * Receives the outcome of the player screen's background lookup of the playing song: the matching
 * library track, a message, or the end of the lookup.
 */
public interface PlayerCallback {
	public void onResult(TrackInfo record);
	public void onMessage(String message);
	public void onFinished();
}
