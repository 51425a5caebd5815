/*
 * Reloads the lyrics fragment for a given song, then refreshes it, restores the activity's playing
 * state and resyncs the playback position.
 */
package app.ui;

import aman.lyricify.YoulyPlayerActivity;

import app.player.LyricsDisplayFragment;

public final class ReloadLyricsTask implements Runnable {
    public final String artist;

    public final String artwork;

    public final YoulyPlayerActivity self;

    public final String title;
    public final long position;

    public ReloadLyricsTask(YoulyPlayerActivity activity, long pos, String title, String artist, String artwork) {
        this.self = activity;
        this.position = pos;
        this.title = title;
        this.artist = artist;
        this.artwork = artwork;
    }

    @Override
    public final void run() {
        YoulyPlayerActivity activity = this.self;
        LyricsDisplayFragment lyricsDisplayFragment = activity.lyricsFragment;
        // Without a fragment, or before it is ready, the run does nothing and is not retried here.
        if (lyricsDisplayFragment != null && lyricsDisplayFragment.isReady()) {
            // The stored value is divided by 1000, e.g. 180500 becomes 180.
            long pos = this.position / 1000;
            activity.lyricsFragment.loadLyrics(this.title, this.artist, this.artwork, pos);
            activity.lyricsFragment.refresh();
            activity.lyricsFragment.setPlaying(activity.isPlaying);
            activity.refreshPlaybackPosition();
        }
    }
}
