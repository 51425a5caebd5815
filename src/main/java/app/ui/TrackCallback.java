package app.ui;

/**
 * Receives the outcome of a lookup of the playing song in the device's library: the matching
 * track, an error, or no match.
 */
public interface TrackCallback {
	public void onTrack(TrackInfo result);
	public void onTrackError(String message);
	public void onTrackCleared();
}
