package app.lyrics;

import I0.TextLayoutResult;

import model.Word;

/**
 * A measured syllable as the line renderer reads it. SyllableLayout is the syllable class; these are
 * its position, width, text layout, word animation, syllable, offset in the word and pivot under the
 * names the renderer uses.
 */
public abstract class WordLayout {
    // x and y as float bits, x in the upper 32 bits
    public final long offset;
    public final float width;
    public final TextLayoutResult layout;
    public final WordHighlight highlight;
    public final Word word;
    public final int charOffset;
    public final long pivot;

    protected WordLayout(long offset, float width, TextLayoutResult layout, WordHighlight highlight, Word word, int charOffset, long pivot) {
        this.offset = offset;
        this.width = width;
        this.layout = layout;
        this.highlight = highlight;
        this.word = word;
        this.charOffset = charOffset;
        this.pivot = pivot;
    }
}
