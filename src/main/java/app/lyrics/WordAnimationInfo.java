/*
 * Timing record for one word, also passed to WordHighlight: start, end and text, plus a duration
 * computed once in the constructor as end minus start.
 */
package app.lyrics;

public final class WordAnimationInfo extends WordHighlight {
    public final String wordContent;
    public final long wordDuration;
    public final long wordEndTime;
    public final long wordStartTime;

    public WordAnimationInfo(long j, long j2, String str) {
        super(j, j2, str);
        this.wordStartTime = j;
        this.wordEndTime = j2;
        this.wordContent = str;
        // Example: start 1200 and end 1850 give 650; nothing checks order, so an end before start
        // yields a negative duration.
        this.wordDuration = j2 - j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WordAnimationInfo)) {
            return false;
        }
        WordAnimationInfo wordAnimationInfo = (WordAnimationInfo) obj;
        // The derived duration takes part in equals and hashCode alongside the three inputs it is
        // computed from.
        return this.wordStartTime == wordAnimationInfo.wordStartTime && this.wordEndTime == wordAnimationInfo.wordEndTime && kotlin.jvm.internal.Intrinsics.areEqual(this.wordContent, wordAnimationInfo.wordContent) && this.wordDuration == wordAnimationInfo.wordDuration;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.wordDuration) + ((this.wordContent.hashCode() + A2.d_2.g(this.wordEndTime, Long.hashCode(this.wordStartTime) * 31, 31)) * 31);
    }

    @Override
    public final String toString() {
        return "WordAnimationInfo(wordStartTime=" + this.wordStartTime + ", wordEndTime=" + this.wordEndTime + ", wordContent=" + this.wordContent + ", wordDuration=" + this.wordDuration + ")";
    }
}
