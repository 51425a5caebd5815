package normalize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Drops LRC metadata lines such as "[ar:Artist]" or "[offset:+100]" before a parser reads the
 * timed lines.
 */
public final class LyricsNormalizer {
    /** A whole line "[tag:value]" with a letters-only tag. */
    public static final Pattern ATTRIBUTE = Pattern.compile("^\\[([a-zA-Z]+):([^]]*)]$");
    public static final Set<String> TAGS = new HashSet<>(Arrays.asList("ar", "ti", "al", "offset", "length"));

    /** Keeps every line except the metadata ones, in order. */
    public static ArrayList normalize(List lines) {
        ArrayList<String> result = new ArrayList<>();
        for (Object obj : lines) {
            String line = (String) obj;
            Matcher matcher = ATTRIBUTE.matcher(line.trim());
            if (matcher.matches() && TAGS.contains(matcher.group(1))) {
                continue;
            }
            result.add(line);
        }
        return result;
    }
}
