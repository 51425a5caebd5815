package app.ui;

/**
 * Receives the outcome of a lyrics lookup: found, error, cleared, or a loading message.
 */
public interface LyricsCallback {
    void onLyricsFound(String lyrics);
    void onLyricsError(String message);
    void onLyricsCleared();
    void onLyricsLoading(String message);
}
