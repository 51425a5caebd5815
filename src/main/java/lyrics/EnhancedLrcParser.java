package lyrics;

import app.ui.LyricWord;

import model.Anchor;
import model.LyricResult;
import model.ParsedLine;
import model.Word;

import sorting.ScoreComparator;

import java.util.ArrayList;
import java.util.List;

/**
 * Enhanced LRC for the Compose engine: "[mm:ss.xx]" lines with "<mm:ss.xx>" before each word and
 * an optional "v1:"/"v2:" voice mark, read line by line as the native view reads them
 * (LrcParser.parseLine). A word lasts until the next one starts, the last one until the line ends:
 * at its closing stamp, else where the next later line starts, else three seconds on. "v2:" lines
 * lean to the end side. Untimed lines are dropped; the lines come out in time order.
 */
public final class EnhancedLrcParser implements parser.LyricTagHandler {
    public static final EnhancedLrcParser INSTANCE = new EnhancedLrcParser();

    @Override
    public final LyricResult parse(List lines) {
        List<app.ui.LyricLine> timed = new ArrayList<>();
        for (Object text : lines) {
            app.ui.LyricLine line = LrcParser.parseLine((String) text);
            if (line != null && line.startTime != -1) {
                timed.add(line);
            }
        }
        timed.sort(new ScoreComparator(5));
        List<ParsedLine> parsed = new ArrayList<>();
        for (int i = 0; i < timed.size(); i++) {
            app.ui.LyricLine line = timed.get(i);
            long end = line.endTime;
            for (int j = i + 1; end == 0 && j < timed.size(); j++) {
                if (timed.get(j).startTime > line.startTime) {
                    end = timed.get(j).startTime;
                }
            }
            if (end == 0) {
                end = line.startTime + 3000;
            }
            List<Word> words = new ArrayList<>();
            for (int w = 0; w < line.words.size(); w++) {
                LyricWord word = line.words.get(w);
                long wordEnd = w + 1 < line.words.size() ? line.words.get(w + 1).timeMs : end;
                words.add(new Word(word.text, (int) word.timeMs, (int) wordEnd));
            }
            parsed.add(new ParsedLine(words, null, false, line.type == 2 ? Anchor.End : Anchor.Start, (int) line.startTime, (int) end));
        }
        return new LyricResult(parsed);
    }
}
