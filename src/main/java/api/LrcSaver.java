package api;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.util.Log;

import app.ui.LyricsCallback;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Saves lyrics into a file next to the audio file; the writing itself is LyricsSaveTask's.
 * Outcomes go to callback, a LyricsCallback.
 */
public final class LrcSaver {
	public final WeakReference contextRef;
	public final Object callback;

	public LrcSaver(Context context, LyricsCallback callback) {
		this.contextRef = new WeakReference(context);
		this.callback = callback;
	}

	/**
	 * Reports a failed save; the callback shows it as a save error.
	 */
	public void reportError(String message) {
		Log.e("LrcSaver", message);
		if (callback != null) {
			((LyricsCallback) callback).onSaveError(message);
		}
	}

	public void showError(String message) {
		reportError(message);
	}

	/**
	 * A URI to write outputPath through, or null when the app may not write there. A folder the
	 * app can write directly gives a file URI; otherwise a folder granted through the document
	 * picker (a persisted tree permission covering it) gives a document URI, created when the
	 * file does not exist yet.
	 */
	public Uri createOutputUri(String outputPath, String extension) {
		File output = new File(outputPath);
		File parent = output.getParentFile();
		if (parent != null && parent.canWrite()) {
			return Uri.fromFile(output);
		}
		Context context = (Context) contextRef.get();
		if (context == null || parent == null) {
			return null;
		}
		String root = Environment.getExternalStorageDirectory().getAbsolutePath();
		if (!parent.getAbsolutePath().startsWith(root)) {
			return null;
		}
		// Documents of the primary storage are named "primary:<path below the storage root>".
		String parentDocId = "primary:" + parent.getAbsolutePath().substring(root.length()).replaceAll("^/+", "");
		for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
			if (!permission.isWritePermission()) {
				continue;
			}
			Uri tree = permission.getUri();
			String treeDocId = DocumentsContract.getTreeDocumentId(tree);
			if (!parentDocId.equals(treeDocId) && !parentDocId.startsWith(treeDocId.endsWith(":") ? treeDocId : treeDocId + "/")) {
				continue;
			}
			try {
				Uri existing = DocumentsContract.buildDocumentUriUsingTree(tree, parentDocId + "/" + output.getName());
				if (output.exists()) {
					return existing;
				}
				Uri parentDoc = DocumentsContract.buildDocumentUriUsingTree(tree, parentDocId);
				return DocumentsContract.createDocument(context.getContentResolver(), parentDoc, "application/octet-stream", output.getName());
			} catch (Exception e) {
				Log.e("LrcSaver", "Cannot create " + outputPath, e);
				return null;
			}
		}
		return null;
	}
}
