package app.ui;

import java.util.ArrayList;

/**
 * Receives the outcome of a catalogue search: the list of SongInfo results, or an error message.
 */
public interface SearchResultsListener {
	public void onResults(ArrayList results);
	public void onError(String message);
}
