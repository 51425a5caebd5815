package listener;

import aman.lyricify.YoulyPlayerActivity;

import app.engine.PositionCallback;
import app.ui.PlayerSeekTask;

/**
 * The listener a lyrics screen hands to its lyrics panel. host is the screen's state: the tag
 * editor's song state (app.ui.CornerPathBuilder), whose search dialog hands a chosen result back to
 * it, or the player screen (YoulyPlayerActivity).
 */
public final class LyricsFragmentListener implements PositionCallback {
	public final Object host;

	public LyricsFragmentListener(Object host) {
		this.host = host;
	}

	/** A line tapped in the player screen's lyrics panel: the player seeks there. */
	@Override
	public void onPositionChanged(long positionMs) {
		if (host instanceof YoulyPlayerActivity) {
			YoulyPlayerActivity activity = (YoulyPlayerActivity) host;
			activity.runOnUiThread(new PlayerSeekTask(activity, positionMs, 0));
		}
	}
}
