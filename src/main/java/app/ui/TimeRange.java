/*
 * Immutable value holding a label, a duration and a position in milliseconds, and a looping flag.
 */
package app.ui;

public final class TimeRange {
    public final String label;
    public final boolean looping;
    public final long durationMs;
    public final long positionMs;

    public TimeRange(String label, long durationMs, long positionMs, boolean looping) {
        this.label = label;
        this.durationMs = durationMs;
        this.positionMs = positionMs;
        this.looping = looping;
    }

    public final boolean hasDuration() {
        // Only a duration of exactly -1 counts as having none.
        return this.durationMs != -1L;
    }
}
