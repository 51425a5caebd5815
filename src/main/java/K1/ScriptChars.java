package K1;

/**
 * Character tests of the lyric renderer: which characters read right to left, and which belong to
 * scripts written without spaces between words.
 */
public final class ScriptChars {

    /**
     * True for characters of right-to-left scripts (Hebrew, Arabic and the like) and for the
     * right-to-left embedding and override marks.
     */
    public static boolean isRtlChar(char c) {
        switch (Character.getDirectionality(c)) {
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                return true;
            default:
                return false;
        }
    }

    /**
     * True for Thai, Lao, Khmer, Myanmar and Tibetan characters: these scripts run words together,
     * so a line in them cannot be split at spaces.
     */
    public static boolean isSpacelessScript(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.THAI
                || block == Character.UnicodeBlock.LAO
                || block == Character.UnicodeBlock.KHMER
                || block == Character.UnicodeBlock.KHMER_SYMBOLS
                || block == Character.UnicodeBlock.MYANMAR
                || block == Character.UnicodeBlock.TIBETAN;
    }
}
