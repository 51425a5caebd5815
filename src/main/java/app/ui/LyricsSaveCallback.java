package app.ui;

public final class LyricsSaveCallback implements LyricsCallback {
    public final app.embed.EmbedManager embedManager;

    public LyricsSaveCallback(app.embed.EmbedManager embedManager) {
        this.embedManager = embedManager;
    }

    @Override
    public final void onStatus(String message) {
        this.embedManager.showStatus(message);
    }

    @Override
    public final void onSaveError(String message) {
        // This callback routes its message to showError with a "Save Error: " prefix.
        this.embedManager.showError("Save Error: " + message);
    }

    @Override
    public final void onFolderAccessNeeded(String folder) {
        // When the dispatcher is null, nothing is shown; otherwise the folder is posted to the
        // activity's UI thread.
        ResultDispatcher resultDispatcher = (ResultDispatcher) this.embedManager.dispatcher;
        if (resultDispatcher != null) {
            resultDispatcher.activity.runOnUiThread(new ResultDialogTask(resultDispatcher, folder, 1));
        }
    }

    @Override
    public final void onEmbedded() {
        ResultDispatcher resultDispatcher = (ResultDispatcher) this.embedManager.dispatcher;
        if (resultDispatcher != null) {
            resultDispatcher.activity.runOnUiThread(new ResultDialogTask(resultDispatcher, "Lyrics embedded successfully!", 0));
        }
    }
}
