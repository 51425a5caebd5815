package app.ui;

/**
 * Receives the outcome of saving lyrics into an audio file: an error, a status line, success, or
 * the folder the app needs access to.
 */
public interface LyricsCallback {
    void onSaveError(String message);
    void onStatus(String message);
    void onEmbedded();
    void onFolderAccessNeeded(String folder);
}
