package model;

/**
 * A lyric line seen by the renderer's dots: content() is the line's start and index() its end,
 * both in milliseconds.
 */
public interface LineInfo {
    int content();

    int index();
}
