package app.files;

import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;

/**
 * Document URIs for files of the shared storage, as the system's folder picker names them.
 */
public final class FileUris {
	/**
	 * The picker's document URI of path's folder (path itself when it is a folder), for
	 * EXTRA_INITIAL_URI; null when the path is empty or not on the primary shared storage.
	 */
	public static Uri fromPath(String path) {
		if (path == null || path.isEmpty()) {
			return null;
		}
		File file = new File(path);
		File folder = file.isDirectory() ? file : file.getParentFile();
		String root = Environment.getExternalStorageDirectory().getAbsolutePath();
		if (folder == null || !folder.getAbsolutePath().startsWith(root)) {
			return null;
		}
		String relative = folder.getAbsolutePath().substring(root.length()).replaceAll("^/+", "");
		return DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:" + relative);
	}
}
