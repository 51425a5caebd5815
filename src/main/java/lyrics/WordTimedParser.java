/*
 * Turns normalized lyric text in the syllable format into word-timed lines, one per non-blank
 * input line. A line may open with a one-character "[n]" singer prefix, which is cut off and
 * decides the line's anchor and its out-of-range flag. The rest is split into
 * "text(start,duration)" syllables, and the line's start and end times come from its first and
 * last word. Lines are returned in input order without sorting.
 */
package lyrics;

import functions.LyricsFunction;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import normalize.LyricsNormalizer;

import model.LyricResult;

import model.Anchor;
import model.ParsedLine;
import model.Word;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WordTimedParser implements parser.LyricTagHandler {
    public static final WordTimedParser INSTANCE = new WordTimedParser();
    public static final Regex WORD_PATTERN = new Regex("(.*?)\\((\\d+),(\\d+)\\)");

    @Override
    public final LyricResult parse(List list) {
        ArrayList normalize = LyricsNormalizer.normalize(list);
        List arrayList = new ArrayList();
        Iterator it = normalize.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            ParsedLine parsedLine = null;
            if (!StringsKt.isBlank(str)) {
                List arrayList2 = new ArrayList();
                boolean hasBrackets = StringsKt.contains(str, "]", false) & StringsKt.contains(str, "[", false);
                // A leading "[n]" with a single character between the brackets
                boolean hasIndexPrefix = (StringsKt.indexOf(str, "]", 0, false) - StringsKt.indexOf(str, "[", 0, false) == 2) & hasBrackets;
                Anchor anchor = Anchor.Start;
                boolean indexOutOfRange = false;
                // With "[7]Hi(100,50)" the index is 7, so the line is flagged out of range, the
                // anchor stays Start, and syllables are read from "Hi(100,50)".
                if (hasIndexPrefix) {
                    int indexOf = StringsKt.indexOf(str, ']', 0, false) + 1;
                    String substring = str.substring(indexOf);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    Pattern pattern = Pattern.compile("\\[(\\d+)]");
                    Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
                    Matcher matcher = pattern.matcher(str);
                    Intrinsics.checkNotNullExpressionValue(matcher, "matcher(...)");
                    // The index stays 0 unless a "[digits]" match parses as an int, so a non-digit
                    // prefix such as "[x]" yields an in-range, start-anchored line whose prefix is
                    // still removed.
                    int index = 0;
                    MatchResult findGroups = new Regex(matcher.pattern()).find(str, 0);
                    if (findGroups != null) {
                        String str2 = (String) CollectionsKt.getOrNull(findGroups.getGroupValues(), 1);
                        Integer intOrNull = str2 != null ? StringsKt.toIntOrNull(str2) : null;
                        if (intOrNull != null) {
                            index = intOrNull.intValue();
                        }
                    }
                    arrayList2.add(Integer.valueOf(index));
                    boolean outOfRange = !(index >= 0 && index < 6);
                    if (index == 2 || index == 5 || index == 8) {
                        anchor = Anchor.End;
                    }
                    str = substring;
                    indexOutOfRange = outOfRange;
                }
                // The lazy first group gives any untimed text before a syllable to that syllable,
                // so "a b(10,5)" is one word; text after the last "(start,duration)" is dropped.
                List wordList = SequencesKt.toList(SequencesKt.map(WORD_PATTERN.findAll(str, 0), new LyricsFunction(13)));
                // A line with no syllables is still kept, with start and end times of 0.
                parsedLine = new ParsedLine(wordList, null, indexOutOfRange, anchor, !wordList.isEmpty() ? ((Word) wordList.get(0)).startTime : 0, !wordList.isEmpty() ? ((Word) CollectionsKt.last(wordList)).endTime : 0);
            }
            if (parsedLine != null) {
                arrayList.add(parsedLine);
            }
        }
        return new LyricResult(arrayList);
    }
}
