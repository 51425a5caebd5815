package app.engine;

/**
 * The YouLy+ lyrics page as the player screens drive it.
 */
public interface YoulyEngine {
    /** Forgets the position and play state the page had. */
    void reset();

    void seekTo(long positionMs);

    void setPlaying(boolean playing);
}
