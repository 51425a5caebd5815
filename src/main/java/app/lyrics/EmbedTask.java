package app.lyrics;

import java.util.List;

/**
 * One wrapped row of syllables as the line wrapper reads it. WrappedLine is the row class.
 */
public abstract class EmbedTask {
    public final List words;

    protected EmbedTask(List words) {
        this.words = words;
    }
}
