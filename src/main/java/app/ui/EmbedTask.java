package app.ui;

import android.content.Context;

import aman.taglib.TagLib;

import app.embed.EmbedManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;

/**
 * Writes lyrics into the lyrics tag of an audio file, off the UI thread, the way the tag editor
 * saves: the tag is written into a copy in the cache through the tag binding, and the copy goes
 * back over the file directly or through a folder granted with the system picker. The outcome goes
 * to a LyricsSaveCallback: success, a folder-access request when neither is allowed, or an error.
 */
public final class EmbedTask implements Runnable {
	public final EmbedManager manager;
	public final String filePath;
	public final Context context;
	public final String lyrics;

	public EmbedTask(EmbedManager manager, String filePath, Context context, String lyrics) {
		this.manager = manager;
		this.filePath = filePath;
		this.context = context;
		this.lyrics = lyrics;
	}

	@Override
	public final void run() {
		LyricsSaveCallback callback = new LyricsSaveCallback(manager);
		File file = new File(filePath);
		if (!file.exists()) {
			callback.onSaveError("Audio file doesn't exist");
			return;
		}
		manager.showStatus("Writing lyrics tag...");
		// The copy keeps the file's extension, which tells the tag library the format.
		String name = file.getName();
		File copy = new File(context.getCacheDir(), "embed_" + System.currentTimeMillis() + (name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : ""));
		try {
			TagSaveTask.copyStream(new FileInputStream(file), new FileOutputStream(copy));
			HashMap<String, String> tags = new HashMap<>();
			tags.put("LYRICS", lyrics == null ? "" : lyrics);
			new TagLib().setMetadata(copy.getPath(), tags);
			if (!TagSaveTask.writeBack(context, copy, file)) {
				callback.onFolderAccessNeeded(file.getParent());
				return;
			}
			callback.onEmbedded();
		} catch (Exception e) {
			callback.onSaveError(String.valueOf(e.getMessage()));
		} finally {
			copy.delete();
		}
	}
}
