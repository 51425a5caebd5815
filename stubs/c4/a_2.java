// Stand-in: short name for kotlin.text.RegexKt (C = findNext: the next match of matcher's pattern in
// input from index from, or null); hands on to kotlin.text.Regex.find.
package c4;

import java.util.regex.Matcher;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class a_2 {
    public static i4.i C(Matcher matcher, int from, CharSequence input) {
        MatchResult result = new Regex(matcher.pattern()).find(input, from);
        return result == null ? null : new i4.i(result);
    }
}
