package app.ui;

import aman.lyricify.R;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import app.tasks.LyricsFetchTask;

/**
 * The now-playing card's work, chosen by mode. On the card's handler: 3 shows the committed song
 * (title, artist, artwork) and schedules the lyrics check; 4 shows a lyrics status text (title) if
 * the card still shows that song (artist holds the song's title). On a background thread (the
 * Context constructor): looks the song up in the device's music library and reports the match to
 * the TrackCallback.
 */
public final class LyricsLoaderRunnable implements Runnable {
	public final int mode;
	public final NowPlayingCard card;
	public final Context context;
	public final String title;
	public final String artist;
	public final Bitmap artwork;
	public final TrackCallback callback;

	public LyricsLoaderRunnable(NowPlayingCard card, String title, String artist, Bitmap artwork, int mode) {
		this.mode = mode;
		this.card = card;
		this.context = null;
		this.title = title;
		this.artist = artist;
		this.artwork = artwork;
		this.callback = null;
	}

	public LyricsLoaderRunnable(Context context, String title, String artist, TrackCallback callback) {
		this.mode = 0;
		this.card = null;
		this.context = context;
		this.title = title;
		this.artist = artist;
		this.artwork = null;
		this.callback = callback;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 3: {
				NowPlayingCard card = this.card;
				card.titleView.setText(title);
				card.artistView.setText(artist);
				// A song without artwork shows the placeholder, not the previous song's picture.
				card.artwork = artwork != null ? artwork : placeholder(card.artworkView.getContext());
				card.artworkView.setImageBitmap(card.artwork);
				card.sourceView.setVisibility(8);
				card.card.setVisibility(0);
				card.visible = true;
				card.cancelLyricsTask();
				card.lyricsTask = new LyricsFetchTask(card, title, artist);
				card.handler.post(card.lyricsTask);
				return;
			}
			case 4: {
				NowPlayingCard card = this.card;
				if (card.visible && artist.equals(card.title)) {
					card.sourceView.setText(title);
					card.sourceView.setVisibility(0);
				}
				return;
			}
			default:
				findInLibrary();
		}
	}

	/**
	 * The placeholder artwork as a bitmap, so the card's later artwork updates keep showing it.
	 */
	public static Bitmap placeholder(Context context) {
		Drawable drawable = context.getDrawable(R.drawable.placeholder_song);
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
		drawable.draw(new Canvas(bitmap));
		return bitmap;
	}

	public void findInLibrary() {
		String[] columns = {"_id", "_data", "title", "artist", "album_id", "date_added"};
		// LIKE without wildcards matches the whole value, ignoring ASCII case.
		try (Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, "title LIKE ? AND artist LIKE ?", new String[]{title, artist}, null)) {
			if (cursor == null || !cursor.moveToFirst()) {
				callback.onTrackCleared();
				return;
			}
			Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
			long albumId = cursor.getLong(4);
			TrackInfo track = new TrackInfo(uri, cursor.getString(1), cursor.getString(2), cursor.getString(3), albumId, cursor.getLong(5));
			track.artworkUri = ContentUris.withAppendedId(ArtUriConstants.baseUri, albumId);
			callback.onTrack(track);
		} catch (Exception e) {
			callback.onTrackError(String.valueOf(e.getMessage()));
		}
	}
}
