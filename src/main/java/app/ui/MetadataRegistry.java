package app.ui;

import java.util.ArrayList;

/**
 * Hands song metadata between screens. The listener list doubles as the lock for its own changes;
 * pending holds metadata that arrived before any listener was there to take it.
 */
public final class MetadataRegistry {
	public static final ArrayList<MetadataListener> listeners = new ArrayList<>();
	public static LyricsData pending;
}
