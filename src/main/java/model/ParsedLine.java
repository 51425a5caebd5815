package model;

import java.util.List;

/**
 * A word-timed (karaoke) line. isAccompaniment marks background vocals, which the renderer draws
 * smaller and lets collapse; anchor tells which side the line leans to.
 */
public final class ParsedLine implements LyricItem {
    public final List<Word> words;
    public final boolean isAccompaniment;
    public final Anchor anchor;
    public final int startTime;
    public final int endTime;

    public ParsedLine(List words, String translation, boolean isAccompaniment, Anchor anchor, int startTime, int endTime) {
        this.words = words;
        this.isAccompaniment = isAccompaniment;
        this.anchor = anchor;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override
    public int start() {
        return startTime;
    }

    @Override
    public int end() {
        return endTime;
    }
}
