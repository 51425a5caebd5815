/*
 * Runnable that carries one small UI change to a SyncedLyricsActivity, selected by kind. The
 * changes are: show the reveal button; copy the song title and artist into their views; show the
 * reveal button and load the artwork once; or hide the lyrics card, the controls container or the
 * divider with GONE.
 */
package app.ui;

import aman.lyricify.SyncedLyricsActivity;

public final class UiUpdateTask implements Runnable {
    public final int kind;
    public final SyncedLyricsActivity activity;

    public UiUpdateTask(SyncedLyricsActivity syncedLyricsActivity, int i) {
        this.kind = i;
        this.activity = syncedLyricsActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.revealButton.setVisibility(0);
                return;
            case 1:
                SyncedLyricsActivity activity = this.activity;
                activity.titleView.setText(activity.songTitle);
                activity.artistView.setText(activity.songArtist);
                return;
            case 2:
                SyncedLyricsActivity activity2 = this.activity;
                activity2.revealButton.setVisibility(0);
                // Load the artwork only once
                if (!activity2.isArtworkVisible) {
                    // The flag is set after loadArtwork, so later kind 2 runs only show the button
                    // again.
                    activity2.loadArtwork(activity2.artworkUrl);
                    activity2.isArtworkVisible = true;
                }
                return;
            case 3:
                this.activity.lyricsCard.setVisibility(8);
                return;
            case 4:
                this.activity.controlsContainer.setVisibility(8);
                return;
            default:
                // Every kind above 4 hides the divider.
                this.activity.divider.setVisibility(8);
                return;
        }
    }
}
