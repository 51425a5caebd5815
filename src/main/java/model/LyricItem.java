package model;

/**
 * Any parsed lyric line, timed in milliseconds.
 */
public interface LyricItem extends LineInfo {
}
