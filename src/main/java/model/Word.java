package model;

/**
 * One timed syllable of a word-timed line. Times are milliseconds; duration is end minus start.
 */
public final class Word {
    public final String text;
    public final int startTime;
    public final int endTime;
    public final int duration;

    public Word(String text, int startTime, int endTime) {
        this.text = text;
        this.startTime = startTime;
        this.endTime = endTime;
        this.duration = endTime - startTime;
    }

    @Override
    public String toString() {
        return "Word(text=" + text + ", startTime=" + startTime + ", endTime=" + endTime + ")";
    }
}
