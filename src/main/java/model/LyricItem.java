package model;

/**
 * Any parsed lyric line, timed in milliseconds. The LineInfo names read the same two times.
 */
public interface LyricItem extends LineInfo {
    int start();

    int end();

    @Override
    default int content() {
        return start();
    }

    @Override
    default int index() {
        return end();
    }
}
