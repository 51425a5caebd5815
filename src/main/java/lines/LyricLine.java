/*
 * An immutable line that a parser's result can hold beside word-timed lines; it reports its times
 * through the shared LyricItem accessors.
 */
package lines;

import model.LyricItem;

/**
 * A line-timed lyric line with an optional translation. Times are milliseconds.
 */
public final class LyricLine implements LyricItem {
    public final int startTime;
    public final int endTime;
    public final String text;
    public final String translation;

    public LyricLine(int startTime, int endTime, String text, String translation) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.text = text;
        this.translation = translation;
    }

    @Override
    public int start() {
        return startTime;
    }

    @Override
    public int end() {
        return endTime;
    }
}
