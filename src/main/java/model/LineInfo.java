package model;

/**
 * A lyric line seen by the renderer's dots: its start and end, both in milliseconds.
 */
public interface LineInfo {
    int start();

    int end();
}
