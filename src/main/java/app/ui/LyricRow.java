package app.ui;

import java.util.ArrayList;

public final class LyricRow {
	public long nextLineStart;
	public float baselineY;
	public float offsetX;
	public final LyricLine source;
	public final ArrayList<LyricWord> words;

	/**
	 * nextLineStart begins at -1 and offsetX at 0; words is kept by reference.
	 */
	public LyricRow(LyricLine source, ArrayList words) {
		nextLineStart = -1L;
		offsetX = 0.0f;
		this.source = source;
		this.words = words;
	}
}
