package app.tasks;

import app.ui.LyricsData;
import app.ui.LyricsListener;
import app.ui.LyricsLoaderRunnable;
import app.ui.LyricsLookup;
import app.ui.NowPlayingCard;

import java.util.ArrayList;

/**
 * Checks whether the lyrics server has lyrics for the song on the now-playing card, shows the
 * answer on the card and keeps the lyrics on it. A result for a song the card no longer shows is
 * dropped.
 */
public final class LyricsFetchTask implements Runnable, LyricsListener {
	public final NowPlayingCard card;
	public final String title;
	public final String artist;

	public LyricsFetchTask(NowPlayingCard card, String title, String artist) {
		this.card = card;
		this.title = title;
		this.artist = artist;
	}

	@Override
	public final void run() {
		card.lyricsTask = null;
		card.lyrics = null;
		new LyricsLookup(title, artist, this).start();
	}

	@Override
	public void onResult(LyricsData data) {
		boolean found = data.content != null && !data.content.isEmpty();
		String text = found ? String.join("\n", (ArrayList<String>) data.lines) : null;
		card.handler.post(() -> {
			if (title.equals(card.title)) {
				card.lyrics = text;
			}
		});
		card.handler.post(new LyricsLoaderRunnable(card, found ? "Lyrics available" : "No lyrics found", title, null, 4));
	}

	@Override
	public void onError(String message) {
		card.handler.post(new LyricsLoaderRunnable(card, "No lyrics found", title, null, 4));
	}
}
