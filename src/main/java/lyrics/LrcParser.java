package lyrics;

import functions.LyricsFunction;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import lines.LyricLine;
import lines.TimedLine;

import normalize.LyricsNormalizer;

import model.LyricResult;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class LrcParser implements parser.LyricTagHandler {
    public static final LrcParser INSTANCE = new LrcParser();
    /**
     * Matches e.g. "[01:02.345]Hello": one- or two-digit minutes and seconds, a two- or
     * three-digit fraction, then text, which may be empty.
     */
    public static final Regex LINE_PATTERN = new Regex("\\[(\\d{1,2}:\\d{1,2}\\.\\d{2,3})](.*)");

    @Override
    public final LyricResult parse(List list) {
        ArrayList normalize = LyricsNormalizer.normalize(list);
        List arrayList = new ArrayList();
        Iterator it = normalize.iterator();
        while (it.hasNext()) {
            String str = (String) it.next();
            CollectionsKt.addAll(arrayList, SequencesKt.toList(SequencesKt.map(LINE_PATTERN.findAll(str, 0), new LyricsFunction(12))));
        }
        // Lines go in time order first (a stable sort keeps a translation after its line), so end
        // times and translation pairs do not depend on the file's order.
        arrayList.sort((a, b) -> Integer.compare(((TimedLine) a).startTime, ((TimedLine) b).startTime));
        // A line followed by another with the same start time takes that line's text as its translation
        List arrayList2 = new ArrayList();
        // Only adjacent lines pair, two at a time, so a third line sharing that start time stays a
        // separate line.
        for (int i = 0; i < arrayList.size(); i++) {
            TimedLine timedLine = (TimedLine) arrayList.get(i);
            TimedLine timedLine2 = (TimedLine) CollectionsKt.getOrNull(arrayList, i + 1);
            if (timedLine2 == null || timedLine.startTime != timedLine2.startTime) {
                arrayList2.add(timedLine);
            } else {
                arrayList2.add(TimedLine.copy(timedLine, timedLine2.text, 0, 13));
                // Skip the line just taken as translation so it does not also appear alone.
                i++;
            }
        }
        // Each line ends where the next one starts; the last one never ends
        int sizeOrDefault = CollectionsKt.collectionSizeOrDefault(arrayList2, 10);
        ArrayList arrayList3 = new ArrayList(sizeOrDefault);
        int index = 0;
        for (Object obj : arrayList2) {
            int nextIndex = index + 1;
            if (index < 0) {
                com.bumptech.glide.d_2.O();
                throw null;
            }
            TimedLine timedLine3 = (TimedLine) obj;
            TimedLine timedLine4 = (TimedLine) CollectionsKt.getOrNull(arrayList2, nextIndex);
            // With starts 1000 and 3500 the first ends at 3500, the second at Integer.MAX_VALUE.
            arrayList3.add(TimedLine.copy(timedLine3, null, timedLine4 != null ? timedLine4.startTime : Integer.MAX_VALUE, 7));
            index = nextIndex;
        }
        int sizeOrDefault2 = CollectionsKt.collectionSizeOrDefault(arrayList3, 10);
        ArrayList arrayList4 = new ArrayList(sizeOrDefault2);
        Iterator it2 = arrayList3.iterator();
        while (it2.hasNext()) {
            TimedLine timedLine5 = (TimedLine) it2.next();
            arrayList4.add(new LyricLine(timedLine5.startTime, timedLine5.endTime, timedLine5.text, timedLine5.translation));
        }
        // Filtering runs after end times are set, so a dropped line still ends the line before it.
        List arrayList5 = new ArrayList();
        Iterator it3 = arrayList4.iterator();
        while (it3.hasNext()) {
            Object next = it3.next();
            if (!StringsKt.isBlank(((LyricLine) next).text)) {
                arrayList5.add(next);
            }
        }
        return new LyricResult(CollectionsKt.sortedWith(arrayList5, new TimeComparator(0)));
    }

    /** "[mm:ss.xx]" at the start of a line; the fraction may have one to three digits. */
    public static final Pattern LINE_TIME = Pattern.compile("^\\[(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");
    /** "<mm:ss.xx>" in front of a word of an enhanced LRC line. */
    public static final Pattern WORD_TIME = Pattern.compile("<(\\d{1,3}):(\\d{1,2})(?:[.:](\\d{1,3}))?>");
    /** A tag line such as "[ar:Artist]". */
    public static final Pattern TAG_LINE = Pattern.compile("^\\[[a-zA-Z]+:[^]]*]$");
    /** The singer prefix "[n]" of a syllable-timed line. */
    public static final Pattern SINGER = Pattern.compile("^\\[(\\d+)]");
    /** One syllable "text(start,duration)" of a syllable-timed line. */
    public static final Pattern SYLLABLE = Pattern.compile("(.*?)\\((\\d+),(\\d+)\\)");
    /** A word with the spaces after it. */
    public static final Pattern WORD = Pattern.compile("\\S+\\s*");

    /**
     * Reads one line for the native lyrics view: "[mm:ss.xx]text", enhanced LRC with
     * "<mm:ss.xx>" before each word and an optional "v1:"/"v2:" voice mark, the syllable format
     * "[n]Hel(100,50)lo(150,40)", or plain untimed text. Returns null for a line to skip: blank,
     * a tag line, or a time with no text.
     */
    public static app.ui.LyricLine parseLine(String raw) {
        String text = raw.trim();
        if (text.isEmpty() || TAG_LINE.matcher(text).matches()) {
            return null;
        }
        app.ui.LyricLine line;
        Matcher time = LINE_TIME.matcher(text);
        if (time.find()) {
            line = new app.ui.LyricLine(toMillis(time), 0);
            String body = text.substring(time.end());
            if (body.startsWith("v2:")) {
                line.type = 2;
                body = body.substring(3);
            } else if (body.startsWith("v1:")) {
                body = body.substring(3);
            }
            Matcher stamp = WORD_TIME.matcher(body);
            if (stamp.find()) {
                // Each stamp starts the text up to the next one; a last stamp with no text after
                // it is the line's end.
                line.smooth = true;
                addWords(line, body.substring(0, stamp.start()), line.startTime);
                while (true) {
                    long wordStart = toMillis(stamp);
                    int textStart = stamp.end();
                    boolean more = stamp.find();
                    String word = body.substring(textStart, more ? stamp.start() : body.length());
                    if (!word.trim().isEmpty()) {
                        line.words.add(new app.ui.LyricWord(wordStart, word));
                    } else if (!more) {
                        line.endTime = wordStart;
                    }
                    if (!more) {
                        break;
                    }
                }
            } else {
                addWords(line, body, line.startTime);
            }
        } else {
            Matcher syllable = SYLLABLE.matcher(text);
            if (syllable.find()) {
                line = new app.ui.LyricLine(-1, 0);
                line.smooth = true;
                Matcher singer = SINGER.matcher(text);
                String body = text;
                if (singer.find()) {
                    // Singers 0 to 5 are lead voices, any other is a background voice; 2, 5 and
                    // 8 are the second singer.
                    int index = Integer.parseInt(singer.group(1));
                    line.rightAligned = index < 0 || index > 5;
                    line.type = index == 2 || index == 5 || index == 8 ? 2 : 0;
                    body = text.substring(singer.end());
                }
                syllable = SYLLABLE.matcher(body);
                while (syllable.find()) {
                    long start = Long.parseLong(syllable.group(2));
                    if (line.words.isEmpty()) {
                        line.startTime = start;
                    }
                    line.words.add(new app.ui.LyricWord(start, syllable.group(1)));
                    line.endTime = start + Long.parseLong(syllable.group(3));
                }
            } else {
                line = new app.ui.LyricLine(-1, 0);
                addWords(line, text, -1);
            }
        }
        return line.words.isEmpty() ? null : line;
    }

    /** Splits text into words that keep their trailing spaces, all starting at timeMs. */
    public static void addWords(app.ui.LyricLine line, String text, long timeMs) {
        Matcher word = WORD.matcher(text);
        while (word.find()) {
            line.words.add(new app.ui.LyricWord(timeMs, word.group()));
        }
    }

    /** Minutes, seconds and fraction groups to milliseconds; ".5" is 500, ".05" 50. */
    public static long toMillis(Matcher time) {
        String fraction = time.group(3) == null ? "0" : (time.group(3) + "00").substring(0, 3);
        return Long.parseLong(time.group(1)) * 60000L + Long.parseLong(time.group(2)) * 1000L + Long.parseLong(fraction);
    }
}
