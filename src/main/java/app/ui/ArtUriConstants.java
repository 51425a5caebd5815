package app.ui;

import android.net.Uri;

/**
 * Base of the media store's album art URIs: ContentUris.withAppendedId(baseUri, albumId) gives one
 * album's cover.
 */
public final class ArtUriConstants {
	public static final Uri baseUri = Uri.parse("content://media/external/audio/albumart");
}
