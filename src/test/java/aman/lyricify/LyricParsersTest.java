package aman.lyricify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.http.HeaderBuilder;

import lines.LyricLine;

import lyrics.LrcParser;
import lyrics.LyricParser;

import model.Anchor;
import model.ParsedLine;
import model.Word;

import org.junit.Test;

import java.util.List;

/**
 * The rules of the lyrics formats the synced-lyrics screen reads: the Compose engine's parser as the
 * screen builds it, and the native view's line reader.
 */
public class LyricParsersTest {

    static List lines(String text) {
        return new LyricParser(new HeaderBuilder(3)).parse(text).lines;
    }

    static String words(ParsedLine line) {
        StringBuilder text = new StringBuilder();
        for (Word word : line.words) text.append(word.text).append('|').append(word.startTime).append('-').append(word.endTime).append(' ');
        return text.toString().trim();
    }

    @Test
    public void lrcLinesEndWhereTheNextStartsAndPairTranslations() {
        // The file's lines out of time order: the translation is paired and the ends follow time.
        List parsed = lines("[ti:Morning Light]\n[ar:The Quiet Hours]\n[00:01.05]First light\n[00:12.50]Later line\n"
                + "[00:01.05]Erste Licht\n[00:04.123]   \n[00:06.00]Last words");
        assertEquals(3, parsed.size());
        LyricLine first = (LyricLine) parsed.get(0);
        assertEquals(1050, first.startTime);
        // The next line in time ends it, even one dropped for its blank text.
        assertEquals(4123, first.endTime);
        assertEquals("First light", first.text);
        assertEquals("Erste Licht", first.translation);
        LyricLine middle = (LyricLine) parsed.get(1);
        assertEquals("Last words", middle.text);
        assertEquals(12500, middle.endTime);
        assertNull(middle.translation);
        LyricLine last = (LyricLine) parsed.get(2);
        assertEquals(12500, last.startTime);
        assertEquals(Integer.MAX_VALUE, last.endTime);

        // Text in no known format gives no lines.
        assertEquals(0, lines("Just some words\nwithout times").size());
    }

    @Test
    public void enhancedLrcWordsLastUntilTheNextWord() {
        List parsed = lines("[00:05.00]v2:<00:05.00>Come <00:05.50>back\n[00:01.00]Hey <00:02.00>you <00:03.00>there <00:04.00>\n"
                + "plain text\n[00:09.00]v1:<00:09.00>Home");
        assertEquals(3, parsed.size());
        ParsedLine first = (ParsedLine) parsed.get(0);
        // Words before the first stamp start with the line; a last stamp with no word ends the line.
        assertEquals("Hey |1000-2000 you |2000-3000 there |3000-4000", words(first));
        assertEquals(1000, first.startTime);
        assertEquals(4000, first.endTime);
        assertEquals(Anchor.Start, first.anchor);
        ParsedLine second = (ParsedLine) parsed.get(1);
        assertEquals("Come |5000-5500 back|5500-9000", words(second));
        assertEquals(Anchor.End, second.anchor);
        ParsedLine last = (ParsedLine) parsed.get(2);
        assertEquals("Home|9000-12000", words(last));

        // The native view reads the same text: a voice mark, word times, the end stamp.
        app.ui.LyricLine nativeLine = LrcParser.parseLine("[00:05.00]v2:<00:05.00>Come <00:05.50>back <00:06.5>");
        assertEquals(5000, nativeLine.startTime);
        assertEquals(6500, nativeLine.endTime);
        assertEquals(2, nativeLine.type);
        assertTrue(nativeLine.smooth);
        assertEquals("back ", nativeLine.words.get(1).text);
        assertEquals(5500, nativeLine.words.get(1).timeMs);
    }

    @Test
    public void wordTimedSingersLeanAndBackgroundVoices() {
        List parsed = lines("[2]Cal(3000,400)ling (3400,600)\n[0]Hel(1000,500)lo (1500,700)\n\n[6]oh(2000,300)\n[8]ah(2500,100)");
        assertEquals(4, parsed.size());
        // The file's order stays.
        ParsedLine second = (ParsedLine) parsed.get(0);
        assertEquals("Cal|3000-3400 ling |3400-4000", words(second));
        assertEquals(Anchor.End, second.anchor);
        assertEquals(3000, second.startTime);
        assertEquals(4000, second.endTime);
        ParsedLine lead = (ParsedLine) parsed.get(1);
        assertEquals(Anchor.Start, lead.anchor);
        assertTrue(!lead.isAccompaniment);
        ParsedLine background = (ParsedLine) parsed.get(2);
        assertTrue(background.isAccompaniment);
        assertEquals(Anchor.Start, background.anchor);
        ParsedLine both = (ParsedLine) parsed.get(3);
        assertTrue(both.isAccompaniment);
        assertEquals(Anchor.End, both.anchor);

        // The native view: a background voice leans right, the second singer is highlighted.
        app.ui.LyricLine nativeLine = LrcParser.parseLine("[6]oh(2000,300)yeah(2300,400)");
        assertTrue(nativeLine.rightAligned);
        assertEquals(2000, nativeLine.startTime);
        assertEquals(2700, nativeLine.endTime);
        assertEquals(2, LrcParser.parseLine("[5]Hel(1000,500)").type);
        // Untimed text is kept untimed; tag lines and blank ones are skipped.
        assertEquals(-1, LrcParser.parseLine("Just words").startTime);
        assertNull(LrcParser.parseLine("[ar:The Quiet Hours]"));
        assertNull(LrcParser.parseLine("   "));
    }
}
