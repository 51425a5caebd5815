package app.ui;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * The song chosen on the main screen: its content uri, file path and artwork, and the
 * holder of the screen that shows it (checker).
 */
public final class ResultView {
	public VersionChecker checker;
	public Uri uri;
	public String path;
	public Bitmap artwork;
}
