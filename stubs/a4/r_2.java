// Stand-in: short name for kotlin.text.Regex (ctor from a pattern; b = findAll(input) from index 0),
// hands on to a real Regex.
package a4;

import kotlin.sequences.Sequence;
import kotlin.text.Regex;

public final class r_2 {
    public final Regex regex;

    public r_2(String pattern) {
        this.regex = new Regex(pattern);
    }

    /** Every match of regex in input, as a lazy sequence of kotlin.text.MatchResult. */
    public static Sequence b(r_2 regex, CharSequence input) {
        return regex.regex.findAll(input, 0);
    }
}
