package app.ui;

import aman.lyricify.LyricsActivity;
import aman.lyricify.TagEditorActivity;
import aman.lyricify.YoulyPlayerActivity;

import android.graphics.Bitmap;

import android.view.ViewGroup;

import java.util.HashMap;
import java.util.TreeSet;

/**
 * One Runnable for several UI-thread updates, chosen by kind; host and value hold different types
 * per kind. Kinds 8 to 10 belong to the lyrics screen (host a ResultDispatcher): 8 shows loaded
 * lyrics (value LyricsData), 9 a load error (value String), 10 a progress message (value String).
 * Kinds 18 and 19 belong to the tag editor: 18 downloads an online artwork (host an
 * ArtworkLoadTarget, value its URL), 19 fills the fields from loaded tags (host a TagRepository).
 * Kind 23 shows the player screen's artwork (host a YoulyPlayerActivity, value a Bitmap).
 */
public final class UiRunnable implements Runnable {
	public final Object host;
	public final int kind;
	public final Object value;

	public UiRunnable(Object host, int kind, Object value) {
		this.host = host;
		this.kind = kind;
		this.value = value;
	}

	@Override
	public final void run() {
		switch (this.kind) {
			case 8: {
				((ResultDispatcher) this.host).activity.showLyrics((LyricsData) this.value);
				return;
			}
			case 9: {
				((ResultDispatcher) this.host).activity.showError((String) this.value);
				return;
			}
			case 10: {
				LyricsActivity activity = ((ResultDispatcher) this.host).activity;
				String message = (String) this.value;
				// Whichever progress dialog is open shows the message.
				if (activity.saveDialog != null && activity.saveDialog.isShowing()) {
					activity.saveDialog.setMessage(message);
				}
				if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
					activity.progressDialog.setMessage(message);
				}
				return;
			}
			case 18: {
				// On a worker thread: the online artwork Glide has shown is downloaded once more
				// as bytes, which become the tag editor's pending artwork.
				((ArtworkLoadTarget) this.host).artworkState.downloadArtwork((String) this.value);
				return;
			}
			case 19: {
				// Fills the tag editor's fields from the loaded tags (upper-case keys, host a
				// TagRepository). LYRICS is left to the lyrics field, which TagUpdateTask fills.
				// Each key without a fixed field gets an extra row, in key order; the rows of an
				// earlier load are dropped first.
				TagEditorActivity activity = ((TagRepository) this.host).activity;
				HashMap tags = (HashMap) this.value;
				activity.titleEdit.setText(tagValue(tags, "TITLE"));
				activity.artistEdit.setText(tagValue(tags, "ARTIST"));
				activity.albumEdit.setText(tagValue(tags, "ALBUM"));
				activity.albumArtistEdit.setText(tagValue(tags, "ALBUMARTIST"));
				activity.genreEdit.setText(tagValue(tags, "GENRE"));
				activity.yearEdit.setText(tagValue(tags, "DATE"));
				activity.trackEdit.setText(tagValue(tags, "TRACKNUMBER"));
				activity.discEdit.setText(tagValue(tags, "DISCNUMBER"));
				activity.composerEdit.setText(tagValue(tags, "COMPOSER"));
				activity.lyricistEdit.setText(tagValue(tags, tags.containsKey("LYRICIST") ? "LYRICIST" : "WRITER"));
				activity.commentEdit.setText(tagValue(tags, "COMMENT"));
				activity.releaseDateEdit.setText(tagValue(tags, "RELEASEDATE"));
				activity.localeEdit.setText(tagValue(tags, "LOCALE"));
				activity.langEdit.setText(tagValue(tags, "LANGUAGE"));
				activity.unsyncedLyricsEdit.setText(tagValue(tags, "UNSYNCEDLYRICS"));
				activity.lrcEdit.setText(tagValue(tags, "LRC"));
				activity.elrcEdit.setText(tagValue(tags, "ELRC"));
				for (Object row : activity.fieldRows) {
					TextFieldHolder holder = (TextFieldHolder) row;
					((ViewGroup) holder.inputLayout.getParent()).removeView(holder.inputLayout);
				}
				activity.fieldRows.clear();
				ActivityAction onChanged = new ActivityAction(activity, 3);
				for (Object key : new TreeSet(tags.keySet())) {
					if (!TagRepository.ignoredKeys.contains(key)) {
						activity.backgroundTaskRunner.addField((String) key, tagValue(tags, (String) key), activity.titleRow, activity.fieldRows, onChanged);
					}
				}
				return;
			}
			case 23: {
				// The player screen's artwork (host a YoulyPlayerActivity, value a Bitmap or null
				// when the song has none): thumbnail, blurred background and gradient art.
				YoulyPlayerActivity player = (YoulyPlayerActivity) this.host;
				Bitmap art = (Bitmap) this.value;
				if (player.thumbnailView != null) player.thumbnailView.setImageBitmap(art);
				if (player.backgroundBlurView != null) player.backgroundBlurView.setImageBitmap(art);
				if (player.gradientArtView != null) player.gradientArtView.setImageBitmap(art);
				return;
			}
			default:
				return;
		}
	}

	// A missing or null tag reads as empty.
	private static String tagValue(HashMap tags, String key) {
		Object value = tags.get(key);
		return value == null ? "" : (String) value;
	}
}
