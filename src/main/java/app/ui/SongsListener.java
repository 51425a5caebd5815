package app.ui;

import java.util.ArrayList;

/**
 * Receives the songs a catalogue search found, or an error message.
 */
public interface SongsListener {
	public void onSongs(ArrayList songs);
	public void onError(String message);
}
