package sorting;

import app.ui.LyricLine;
import app.ui.SongInfo;
import app.ui.MotionStream;

import java.util.Comparator;

/**
 * Kind 4 puts search results with the higher score first, kind 5 orders native lyric lines by
 * start time, and any other kind puts the larger motion cover first.
 */
public final class ScoreComparator implements Comparator {
    public final int kind;

    public ScoreComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object o1) {
        switch (this.kind) {
            case 4:
                return Integer.compare(((SongInfo) o1).score, ((SongInfo) o).score);
            case 5:
                return Long.compare(((LyricLine) o).startTime, ((LyricLine) o1).startTime);
            default:
                return Integer.compare(((MotionStream) o1).width, ((MotionStream) o).width);
        }
    }
}
