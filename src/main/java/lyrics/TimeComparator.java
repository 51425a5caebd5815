package lyrics;

import java.util.Comparator;

import lines.LyricLine;
import model.ParsedLine;

public final class TimeComparator implements Comparator {
    public final int kind;

    public TimeComparator(int kind) {
        this.kind = kind;
    }

    // kind 0 orders lyric lines, any other kind orders word-timed lines, both by start time
    @Override
    public final int compare(Object o, Object o1) {
        // Both arguments must be of the type this kind selects; any other element fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return Integer.compare(((LyricLine) o).startTime, ((LyricLine) o1).startTime);
            default:
                return Integer.compare(((ParsedLine) o).startTime, ((ParsedLine) o1).startTime);
        }
    }
}
