package app.ui;

public final class LyricsSaveCallback implements LyricsCallback {
    public final F1.EmbedManager host;

    public LyricsSaveCallback(F1.EmbedManager embedManager) {
        this.host = embedManager;
    }

    @Override
    public final void onLyricsError(String message) {
        this.host.S(message);
    }

    @Override
    public final void onLyricsFound(String message) {
        // This callback routes its message to R with a "Save Error: " prefix.
        this.host.R("Save Error: " + message);
    }

    @Override
    public final void onLyricsLoading(String message) {
        // When host.k is null, nothing is shown; otherwise the text is posted to the activity's UI
        // thread.
        ResultDispatcher resultDispatcher = (ResultDispatcher) this.host.k;
        if (resultDispatcher != null) {
            resultDispatcher.activity.runOnUiThread(new ResultDialogTask(resultDispatcher, message, 1));
        }
    }

    @Override
    public final void onLyricsCleared() {
        ResultDispatcher resultDispatcher = (ResultDispatcher) this.host.k;
        if (resultDispatcher != null) {
            resultDispatcher.activity.runOnUiThread(new ResultDialogTask(resultDispatcher, "Lyrics embedded successfully!", 0));
        }
    }
}
