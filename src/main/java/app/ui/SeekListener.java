package app.ui;

/**
 * Told when the user picks a playback position in a lyrics view, in milliseconds.
 */
public interface SeekListener {
    void onPositionChanged(long positionMs);
}
