package app.tasks;

import aman.lyricify.SyncedLyricsView;

import app.ui.ArtBitmapRunnable;
import app.ui.CallbackDispatcher;
import app.ui.CornerPathBuilder;
import app.ui.LyricsData;
import app.ui.NowPlayingCard;

import aman.lyricify.TagEditorActivity;

/**
 * One delayed or posted Runnable for several screens, chosen by mode: 10 (CallbackDispatcher of a
 * now-playing card) keeps the card on the notification's artwork when the song is not in the
 * library; 11 (SyncedLyricsView) ends a manual scroll, so the view follows the playing line again;
 * 14 (tag editor song state) applies the cached details; 15 (CallbackDispatcher of the tag editor
 * song state) applies the details just fetched.
 */
public final class ScrollHideTask implements Runnable {
	public final int mode;
	public final Object target;

	public ScrollHideTask(int mode, Object target) {
		this.mode = mode;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (this.mode) {
			case 10: {
				NowPlayingCard card = (NowPlayingCard) ((CallbackDispatcher) this.target).target;
				card.artworkView.setImageBitmap(card.artwork);
				return;
			}
			case 11: {
				SyncedLyricsView view = (SyncedLyricsView) this.target;
				view.isDragging = false;
				view.postInvalidateOnAnimation();
				return;
			}
			case 14: {
				CornerPathBuilder song = (CornerPathBuilder) this.target;
				LyricsData cached = song.cachedMetadata;
				// Applied once: a later reload (after a save) keeps what the file holds.
				song.cachedMetadata = null;
				ArtBitmapRunnable.applyDetails((TagEditorActivity) song.activity, cached);
				return;
			}
			default: {
				CornerPathBuilder song = (CornerPathBuilder) ((CallbackDispatcher) this.target).target;
				ArtBitmapRunnable.applyDetails((TagEditorActivity) song.activity, (LyricsData) song.innerPath);
				return;
			}
		}
	}
}
