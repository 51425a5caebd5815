package app.ui;

import java.util.ArrayList;
import java.util.List;

/**
 * One line of the native lyrics view. startTime is -1 for an untimed line and endTime 0 until it
 * is known (both in ms). Each word keeps its trailing space, so the view can tell where words
 * end. smooth marks word-timed lines, rightAligned background vocals, and type 2 the second
 * singer. Lines are compared by identity, since the view keys its caches on them.
 */
public final class LyricLine {
    public long startTime;
    public long endTime;
    public final List<LyricWord> words = new ArrayList<>();
    public boolean rightAligned;
    public int type;
    public boolean smooth;

    public LyricLine(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
