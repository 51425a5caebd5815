package app.ui;

public final class LyricsSaveCallback implements LyricsCallback {
    public final app.embed.EmbedManager embedManager;

    public LyricsSaveCallback(app.embed.EmbedManager embedManager) {
        this.embedManager = embedManager;
    }

    @Override
    public final void onLyricsError(String message) {
        this.embedManager.showStatus(message);
    }

    @Override
    public final void onLyricsFound(String message) {
        // This callback routes its message to showError with a "Save Error: " prefix.
        this.embedManager.showError("Save Error: " + message);
    }

    @Override
    public final void onLyricsLoading(String message) {
        // When host.k is null, nothing is shown; otherwise the text is posted to the activity's UI
        // thread.
        ResultDispatcher resultDispatcher = (ResultDispatcher) this.embedManager.dispatcher;
        if (resultDispatcher != null) {
            resultDispatcher.activity.runOnUiThread(new ResultDialogTask(resultDispatcher, message, 1));
        }
    }

    @Override
    public final void onLyricsCleared() {
        ResultDispatcher resultDispatcher = (ResultDispatcher) this.embedManager.dispatcher;
        if (resultDispatcher != null) {
            resultDispatcher.activity.runOnUiThread(new ResultDialogTask(resultDispatcher, "Lyrics embedded successfully!", 0));
        }
    }
}
