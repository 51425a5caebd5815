package app.ui;

import java.util.ArrayList;

public final class VelocityTracker2 {
	public long startTime;
	public float speed;
	public float progress;
	public final LyricLine source;
	public final ArrayList<LyricLine2> queue;

	/**
	 * startTime begins at -1 and progress at 0; queue is kept by reference.
	 */
	public VelocityTracker2(LyricLine source, ArrayList queue) {
		startTime = -1L;
		progress = 0.0f;
		this.source = source;
		this.queue = queue;
	}
}
