package app.lyrics;

/**
 * The timing of an animated word as the line renderer reads it: start, end and duration in ms and
 * the word's text. WordAnimationInfo is the class that holds them.
 */
public abstract class WordHighlight {
    public final long start;
    public final long end;
    public final long duration;
    public final String text;

    protected WordHighlight(long start, long end, String text) {
        this.start = start;
        this.end = end;
        this.duration = end - start;
        this.text = text;
    }
}
