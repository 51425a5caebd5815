package app.ui;

public final class LyricLine2 {
    /**
     * The constructor leaves duration at 0. It is the only field that can change after
     * construction.
     */
    public float duration;
    public final long timeMs;
    public final String text;

    public LyricLine2(long j, String str) {
        this.timeMs = j;
        this.text = str;
    }
}
