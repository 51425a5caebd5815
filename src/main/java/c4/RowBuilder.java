package c4;

import I0.TextMeasurer;
import I0.TextStyle;

import app.lyrics.WordLayout;
import app.lyrics.WrappedLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds one wrapped row from the measured syllables that go on it.
 */
public final class RowBuilder {
    /** The row holds its own copy of the syllables; its width is the sum of theirs. */
    public static WrappedLine buildRow(List syllables, TextMeasurer textMeasurer, TextStyle textStyle) {
        ArrayList row = new ArrayList(syllables);
        float width = 0f;
        for (Object syllable : row) {
            width += ((WordLayout) syllable).width;
        }
        return new WrappedLine(row, width);
    }
}
