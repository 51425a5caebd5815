package app.ui;

/**
 * Request for the animated covers of a catalogue track (GET motion?url=<track URL> of the lyrics
 * server), read by CallbackDispatcher type 3; the covers or an error go to the artwork sheet
 * (dialog).
 */
public final class MotionCoverRequest {
	public final ArtworkMotionFragment dialog;
	public final String trackUrl;

	public MotionCoverRequest(ArtworkMotionFragment dialog, String trackUrl) {
		this.dialog = dialog;
		this.trackUrl = trackUrl;
	}

	public void start() {
		DeviceInfo.init(dialog.activity);
		DeviceInfo.apiClient.get(DeviceInfo.apiClient.url("motion", "url", trackUrl), new CallbackDispatcher(3, this));
	}

	/**
	 * Shows message in the sheet's preview label, on the UI thread.
	 */
	public void showError(String message) {
		dialog.activity.runOnUiThread(new ArtBitmapRunnable(this, 2, message));
	}
}
