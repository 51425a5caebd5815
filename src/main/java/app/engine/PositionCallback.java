package app.engine;

/**
 * Told when a lyrics engine asks to move playback to a position, in milliseconds.
 */
public interface PositionCallback {
    void onPositionChanged(long positionMs);
}
