package lines;

/**
 * A line as read from an LRC file, before its end time is known (0 until then).
 */
public final class TimedLine {
    public final int startTime;
    public final int endTime;
    public final String text;
    public final String translation;

    public TimedLine(int startTime, int endTime, String text, String translation) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.text = text;
        this.translation = translation;
    }

    /**
     * A copy with some values replaced. A set bit in mask keeps the old value: 2 the translation,
     * 8 the end time (1 and 4, start and text, are always kept). So 13 replaces only the
     * translation, 7 only the end time.
     */
    public static TimedLine copy(TimedLine line, String translation, int endTime, int mask) {
        return new TimedLine(line.startTime,
                (mask & 8) != 0 ? line.endTime : endTime,
                line.text,
                (mask & 2) != 0 ? line.translation : translation);
    }
}
