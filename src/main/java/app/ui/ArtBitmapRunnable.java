package app.ui;

import aman.lyricify.SyncedLyricsActivity;
import aman.lyricify.TagEditorActivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One Runnable for several UI-thread updates, chosen by mode; host and value hold different types
 * per mode:
 * 1 (MotionCoverRequest, ArrayList of MotionStream) lists the animated covers in the artwork sheet;
 * 2 (MotionCoverRequest, String) shows why no covers could be listed;
 * 11 (NowPlayingCard, Bitmap) shows a notification's artwork on the now-playing card;
 * 12 (CallbackDispatcher of a card, TrackInfo) shows the library track's album art on the card;
 * 13 (CallbackDispatcher of a card, String) keeps the card on the notification's artwork;
 * 14 (SyncedLyricsActivity, Bitmap or null) shows the new song's artwork;
 * 15 (TagEditorActivity, String) shows a status message over the tag editor;
 * 16 (TagEditorActivity, LyricsData) fills the tag editor with fetched details, once its tags
 * have loaded;
 * 22 (CallbackDispatcher of the tag editor's song state, String) reports a failed fetch.
 */
public final class ArtBitmapRunnable implements Runnable {
	public final Object host;
	public final int mode;
	public final Object value;

	public ArtBitmapRunnable(Object host, int mode, Object value) {
		this.host = host;
		this.mode = mode;
		this.value = value;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 1: {
				((MotionCoverRequest) this.host).dialog.finishSearch((ArrayList) this.value);
				return;
			}
			case 2: {
				ArtworkMotionFragment sheet = ((MotionCoverRequest) this.host).dialog;
				// A sheet closed meanwhile has nothing to show the error in.
				if (sheet.m()) {
					sheet.previewProgress.setVisibility(View.GONE);
					sheet.previewLabel.setText((String) this.value);
				}
				return;
			}
			case 11: {
				NowPlayingCard card = (NowPlayingCard) this.host;
				card.artwork = (Bitmap) this.value;
				card.artworkView.setImageBitmap(card.artwork);
				return;
			}
			case 12: {
				NowPlayingCard card = (NowPlayingCard) ((CallbackDispatcher) this.host).target;
				TrackInfo track = (TrackInfo) this.value;
				Bitmap albumArt = null;
				if (track.artworkUri != null) {
					// A track without album art has no such file; the notification's artwork stays.
					try (InputStream stream = card.artworkView.getContext().getContentResolver().openInputStream(track.artworkUri)) {
						albumArt = BitmapFactory.decodeStream(stream);
					} catch (Exception e) {
						albumArt = null;
					}
				}
				card.artworkView.setImageBitmap(albumArt != null ? albumArt : card.artwork);
				return;
			}
			case 13: {
				NowPlayingCard card = (NowPlayingCard) ((CallbackDispatcher) this.host).target;
				card.artworkView.setImageBitmap(card.artwork);
				return;
			}
			case 14: {
				SyncedLyricsActivity activity = (SyncedLyricsActivity) this.host;
				Bitmap art = (Bitmap) this.value;
				// Without a session bitmap the artwork URL the screen was opened with is loaded.
				if (art == null) {
					activity.loadArtwork(activity.artworkUrl);
					return;
				}
				activity.smallArtwork.setImageBitmap(art);
				activity.blurredArtwork.setImageBitmap(art);
				activity.gradientArtwork.setImageBitmap(art);
				// The URL artwork is gone, so going back to the first song loads it again.
				activity.isArtworkVisible = false;
				return;
			}
			case 15: {
				TagEditorActivity activity = (TagEditorActivity) this.host;
				activity.progressLabel.setText((String) this.value);
				activity.progressContainer.setVisibility(View.VISIBLE);
				return;
			}
			case 16: {
				TagEditorActivity activity = (TagEditorActivity) this.host;
				// Before the file's tags have loaded it waits with the cached metadata, which
				// TagUpdateTask applies over them.
				if (activity.metadata == null) {
					activity.songInfoState.cachedMetadata = (LyricsData) this.value;
					return;
				}
				applyDetails(activity, (LyricsData) this.value);
				return;
			}
			default: {
				CornerPathBuilder song = (CornerPathBuilder) ((CallbackDispatcher) this.host).target;
				TagEditorActivity activity = (TagEditorActivity) song.activity;
				activity.progressContainer.setVisibility(View.GONE);
				activity.showConfirmDialog("Fetch failed", (String) this.value);
				return;
			}
		}
	}

	/**
	 * Puts the fetched details into the tag editor's fields, lyrics and artwork; values the server
	 * did not give leave a field as it is. The status overlay is hidden and the save button
	 * re-evaluated.
	 */
	public static void applyDetails(TagEditorActivity activity, LyricsData data) {
		if (data != null) {
			set(activity.titleEdit, data.title);
			set(activity.artistEdit, data.artist);
			set(activity.albumEdit, data.album);
			set(activity.albumArtistEdit, data.albumArtist);
			set(activity.genreEdit, data.genre);
			set(activity.releaseDateEdit, data.releaseDate);
			if (data.releaseDate != null && data.releaseDate.length() >= 4) {
				set(activity.yearEdit, data.releaseDate.substring(0, 4));
			}
			if (data.trackNumber > 0) {
				set(activity.trackEdit, String.valueOf(data.trackNumber));
			}
			if (data.discNumber > 0) {
				set(activity.discEdit, String.valueOf(data.discNumber));
			}
			set(activity.composerEdit, data.composer);
			HashMap metadata = data.metadata;
			if (metadata != null) {
				set(activity.langEdit, (String) metadata.get("language"));
				set(activity.lyricistEdit, (String) metadata.get("songwriters"));
			}
			set(activity.lrcEdit, join(data.lines));
			set(activity.elrcEdit, join(data.extras));
			set(activity.unsyncedLyricsEdit, join(data.details));
			// The lyrics field takes the synced lines, else the plain text, as an edit.
			String lyrics = data.lines != null && !data.lines.isEmpty() ? join(data.lines) : join(data.details);
			if (lyrics != null) {
				activity.lyricsField.fill(lyrics);
			}
			// The artwork is shown, then downloaded as the pending artwork (ArtworkLoadCallback).
			if (data.artworkUrl != null && !data.artworkUrl.isEmpty()) {
				com.bumptech.glide.c_2.d(activity).t(data.artworkUrl).P(new ArtworkLoadCallback(activity.artworkState, 2, data.artworkUrl)).O(activity.artworkView);
			}
		}
		activity.progressContainer.setVisibility(View.GONE);
		activity.updateSaveButton();
	}

	public static void set(EditText field, String value) {
		if (field != null && value != null && !value.isEmpty()) {
			field.setText(value);
		}
	}

	public static String join(ArrayList lines) {
		if (lines == null || lines.isEmpty()) {
			return null;
		}
		StringBuilder text = new StringBuilder();
		for (Object line : lines) {
			if (text.length() > 0) {
				text.append('\n');
			}
			text.append(line);
		}
		return text.toString();
	}
}
