package app.lyrics;

import java.util.List;

/**
 * One wrapped row of syllables as the line wrapper reads it. WrappedLine is the row class.
 */
public abstract class SyllableRow {
    public final List words;

    protected SyllableRow(List words) {
        this.words = words;
    }
}
