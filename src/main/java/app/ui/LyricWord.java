package app.ui;

public final class LyricWord {
    /**
     * The measured width in pixels; the constructor leaves it at 0. It is the only field that can
     * change after construction.
     */
    public float width;
    public final long timeMs;
    public final String text;

    public LyricWord(long timeMs, String text) {
        this.timeMs = timeMs;
        this.text = text;
    }
}
