package model;

import java.util.List;

/**
 * What a lyrics parser returns: the lines in display order, each a ParsedLine or a
 * lines.LyricLine.
 */
public final class LyricResult {
    public final List lines;

    public LyricResult(List lines) {
        this.lines = lines;
    }
}
