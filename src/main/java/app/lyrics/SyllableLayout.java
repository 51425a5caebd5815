/*
 * Value holder for one syllable's layout within a word, built on WordLayout, whose constructor
 * receives the same values in a different order. copy$default derives a new instance by bit mask,
 * and equality, hashing and text form cover all nine stored fields.
 */
package app.lyrics;

import I0.F_2;

import j0.b_2;

import model.Word;

public final class SyllableLayout extends WordLayout {
    public final int charOffsetInWord;
    public final long position;
    public final F_2 textLayoutResult;
    public final Word syllable;
    public final float width;
    public final boolean useAwesomeAnimation;
    public final WordAnimationInfo wordAnimInfo;
    public final int wordId;
    public final long wordPivot;

    /**
     * Arguments reach super as (j, f, layoutResult, wordAnimationInfo, word, i2, j2); wordId and
     * useAwesomeAnimation are kept only in this class.
     */
    public SyllableLayout(Word word, F_2 layoutResult, int i, boolean z, float f, long j, long j2, WordAnimationInfo wordAnimationInfo, int i2) {
        super(j, f, (I0.TextLayoutResult) layoutResult, wordAnimationInfo, word, i2, j2);
        this.syllable = word;
        this.textLayoutResult = layoutResult;
        this.wordId = i;
        this.useAwesomeAnimation = z;
        this.width = f;
        this.position = j;
        this.wordPivot = j2;
        this.wordAnimInfo = wordAnimationInfo;
        this.charOffsetInWord = i2;
    }

    /**
     * Each set bit of i3 keeps the source's value instead of the argument: 1 word, 2 layoutResult,
     * 16 width, 32 position, 64 wordPivot, 128 wordAnimInfo, 256 charOffsetInWord. wordId and
     * useAwesomeAnimation always come from the source. Example: i3 = 3 keeps the word and layout
     * result and takes every other value from the arguments.
     */
    public static SyllableLayout copy$default(SyllableLayout syllableLayout, Word word, F_2 layoutResult, float f, long j, long j2, WordAnimationInfo wordAnimationInfo, int i2, int i3) {
        if ((i3 & 1) != 0) {
            word = syllableLayout.syllable;
        }
        Word word2 = word;
        if ((i3 & 2) != 0) {
            layoutResult = syllableLayout.textLayoutResult;
        }
        return new SyllableLayout(word2, layoutResult, syllableLayout.wordId, syllableLayout.useAwesomeAnimation, (i3 & 16) != 0 ? syllableLayout.width : f, (i3 & 32) != 0 ? syllableLayout.position : j, (i3 & 64) != 0 ? syllableLayout.wordPivot : j2, (i3 & 128) != 0 ? syllableLayout.wordAnimInfo : wordAnimationInfo, (i3 & 256) != 0 ? syllableLayout.charOffsetInWord : i2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyllableLayout)) {
            return false;
        }
        SyllableLayout syllableLayout = (SyllableLayout) obj;
        // position and wordPivot are compared through b_2.b, and wordAnimInfo through areEqual,
        // which lets it be null.
        return this.syllable.equals(syllableLayout.syllable) && this.textLayoutResult.equals(syllableLayout.textLayoutResult) && this.wordId == syllableLayout.wordId && this.useAwesomeAnimation == syllableLayout.useAwesomeAnimation && Float.compare(this.width, syllableLayout.width) == 0 && b_2.b(this.position, syllableLayout.position) && b_2.b(this.wordPivot, syllableLayout.wordPivot) && kotlin.jvm.internal.Intrinsics.areEqual(this.wordAnimInfo, syllableLayout.wordAnimInfo) && this.charOffsetInWord == syllableLayout.charOffsetInWord;
    }

    @Override
    public final int hashCode() {
        // Folds the same nine fields as equals with factor 31; a null wordAnimInfo contributes 0.
        return Integer.hashCode(this.charOffsetInWord) + ((A2.d_2.g(this.wordPivot, A2.d_2.g(this.position, A2.d_2.d(this.width, A2.d_2.f(A2.d_2.e(this.wordId, (this.textLayoutResult.hashCode() + (this.syllable.hashCode() * 31)) * 31, 31), 31, this.useAwesomeAnimation), 31), 31), 31) + (this.wordAnimInfo == null ? 0 : this.wordAnimInfo.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        // Both long positions are rendered through b_2.g rather than as raw numbers.
        return "SyllableLayout(syllable=" + this.syllable + ", textLayoutResult=" + this.textLayoutResult + ", wordId=" + this.wordId + ", useAwesomeAnimation=" + this.useAwesomeAnimation + ", width=" + this.width + ", position=" + b_2.g(this.position) + ", wordPivot=" + b_2.g(this.wordPivot) + ", wordAnimInfo=" + this.wordAnimInfo + ", charOffsetInWord=" + this.charOffsetInWord + ")";
    }
}
