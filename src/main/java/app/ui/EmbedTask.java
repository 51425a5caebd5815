package app.ui;

import android.content.Context;

import app.embed.EmbedManager;

import java.io.File;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;

/**
 * Writes lyrics into the lyrics tag of an audio file, off the UI thread. The outcome goes to a
 * LyricsSaveCallback: success, a folder-access request when the file is not writable, or an error.
 */
public final class EmbedTask implements Runnable {
	public final EmbedManager manager;
	public final String filePath;
	public final String lyrics;

	public EmbedTask(EmbedManager manager, String filePath, Context context, String lyrics) {
		this.manager = manager;
		this.filePath = filePath;
		this.lyrics = lyrics;
	}

	@Override
	public final void run() {
		LyricsSaveCallback callback = new LyricsSaveCallback(manager);
		File file = new File(filePath);
		if (!file.exists()) {
			callback.onLyricsFound("Audio file doesn't exist");
			return;
		}
		if (!file.canWrite()) {
			callback.onLyricsLoading(file.getParent());
			return;
		}
		manager.showStatus("Writing lyrics tag...");
		try {
			AudioFile audioFile = AudioFileIO.read(file);
			Tag tag = audioFile.getTagOrCreateAndSetDefault();
			tag.setField(FieldKey.LYRICS, lyrics == null ? "" : lyrics);
			audioFile.commit();
			callback.onLyricsCleared();
		} catch (Exception e) {
			callback.onLyricsFound(String.valueOf(e.getMessage()));
		}
	}
}
