/*
 * Turns regex matches into timed lines and words for the lyrics parsers, and tells lyric formats
 * apart, as a Kotlin Function1 whose behaviour is fixed by the kind given at construction. Kinds
 * 12 and 13 take a MatchResult; all other kinds take a String. The detectors use find, so a match
 * anywhere in the text is enough.
 */
package functions;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

import lines.TimedLine;

import model.Word;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The small functions the lyrics parsers hand to sequences and format lists, chosen by kind.
 * 12: an LRC match to a TimedLine. 13: a syllable match to a Word. 17-21: does a text look like
 * TTML, LRC, enhanced LRC, syllable lyrics or KRC.
 */
public final class LyricsFunction implements Function1<Object, Object> {
    /**
     * The opening tt tag must sit on one line, since dot does not match a line break here.
     */
    public static final Pattern TTML = Pattern.compile("<tt.*xmlns.*=.*http://www.w3.org/ns/ttml.*>");
    public static final Pattern LRC = Pattern.compile("\\[\\d{2}:\\d{2}\\.\\d{2,3}].+");
    /**
     * A v1: or v2: marker right after a closing bracket is enough by itself for kind 19.
     */
    public static final Pattern ENHANCED_VOICE = Pattern.compile("]v[12]:");
    public static final Pattern LRC_TIME = Pattern.compile("\\[\\d{2}:\\d{2}\\.\\d{2,3}]");
    public static final Pattern WORD_TIME = Pattern.compile("<\\d{2}:\\d{2}\\.\\d{2,3}>");
    public static final Pattern SYLLABLE = Pattern.compile("[a-zA-Z]+\\s*\\(\\d+,\\d+\\)");
    /**
     * MULTILINE lets ^ match at every line start, so any line may begin with the bracketed number
     * pair.
     */
    public static final Pattern KRC_LINE = Pattern.compile("^\\[\\d+,\\d+]", Pattern.MULTILINE);
    public static final Pattern KRC_WORD = Pattern.compile("<\\d+,\\d+,\\d+>.");

    public final int kind;

    public LyricsFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 12: {
                List<String> groups = ((MatchResult) obj).getGroupValues();
                // Group 1 is the timestamp and group 2 the line text, trimmed.
                return new TimedLine(parseAsTime(groups.get(1)), 0, groups.get(2).trim(), null);
            }
            case 13: {
                List<String> groups = ((MatchResult) obj).getGroupValues();
                Integer start = toInt(groups.get(2));
                Integer duration = toInt(groups.get(3));
                // A group too long for an int makes toInt return null, so the word becomes "Error"
                // with start and end 0.
                if (start == null || duration == null) {
                    return new Word("Error", 0, 0);
                }
                // The end is start plus group 3: "(1200,300)" gives 1200 to 1500.
                return new Word(groups.get(1), start, start + duration);
            }
            case 17:
                return TTML.matcher((String) obj).find();
            case 18:
                return LRC.matcher((String) obj).find();
            case 19: {
                String text = (String) obj;
                return ENHANCED_VOICE.matcher(text).find()
                        || (LRC_TIME.matcher(text).find() && WORD_TIME.matcher(text).find());
            }
            case 20:
                return SYLLABLE.matcher((String) obj).find();
            // Kind 21 and any unlisted kind land here.
            default: {
                String text = (String) obj;
                return KRC_LINE.matcher(text).find() && KRC_WORD.matcher(text).find();
            }
        }
    }

    /**
     * "mm:ss.xx" or "mm:ss.xxx" to milliseconds; a two-digit fraction is hundredths, so
     * "01:02.34" gives 62340.
     */
    public static int parseAsTime(String time) {
        Matcher matcher = Pattern.compile("(\\d+):(\\d+)\\.(\\d+)").matcher(time);
        if (!matcher.matches()) {
            // Any other shape, including an hour field such as "01:02:03.45", gives 0.
            return 0;
        }
        // The fraction is padded and then cut to three digits: "5" gives 500, "3456" gives 345.
        String fraction = (matcher.group(3) + "000").substring(0, 3);
        return (Integer.parseInt(matcher.group(1)) * 60 + Integer.parseInt(matcher.group(2))) * 1000
                + Integer.parseInt(fraction);
    }

    private static Integer toInt(String digits) {
        try {
            return Integer.valueOf(digits);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
