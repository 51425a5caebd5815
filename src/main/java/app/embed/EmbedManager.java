package app.embed;

import aman.lyricify.LyricsActivity;

import android.os.Environment;

import app.ui.LyricsSaveCallback;
import app.ui.ResultDialogTask;
import app.ui.ResultDispatcher;
import app.ui.UiRunnable;

import java.lang.ref.WeakReference;

/**
 * The lyrics screen's helper for writing lyrics out: embedding them into the audio file
 * (EmbedTask) or saving them next to it (lrcSaver). Progress and results are shown
 * on the screen through dispatcher.
 */
public final class EmbedManager {
	public final WeakReference contextRef;
	public final Object lrcSaver;
	public final Object dispatcher;

	public EmbedManager(LyricsActivity activity, ResultDispatcher dispatcher) {
		this.contextRef = new WeakReference(activity);
		this.dispatcher = dispatcher;
		this.lrcSaver = new api.LrcSaver(activity, new LyricsSaveCallback(this));
	}

	/**
	 * Shows message in the open progress dialog.
	 */
	public void showStatus(String message) {
		ResultDispatcher resultDispatcher = (ResultDispatcher) dispatcher;
		resultDispatcher.activity.runOnUiThread(new UiRunnable(resultDispatcher, 10, message));
	}

	/**
	 * Closes the progress dialog and shows message in an error dialog.
	 */
	public void showError(String message) {
		ResultDispatcher resultDispatcher = (ResultDispatcher) dispatcher;
		resultDispatcher.activity.runOnUiThread(new ResultDialogTask(resultDispatcher, message, 2));
	}

	/**
	 * The path as a user sees it: below the shared storage root it is given relative to it
	 * ("/storage/emulated/0/Music/a.lrc" gives "Music/a.lrc"); other paths are kept.
	 */
	public static String displayPath(String path) {
		String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
		return path.startsWith(root) ? path.substring(root.length()) : path;
	}
}
