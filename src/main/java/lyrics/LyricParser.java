package lyrics;

import app.http.HeaderBuilder;
import app.lyrics.LyricsFormat;

import model.LyricResult;

import parser.LyricTagHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Picks the parser for a lyrics text by its format. The formats come from the HeaderBuilder's
 * list, tried in order; the first one that matches and has a parser wins. A text in no known
 * format parses to no lines.
 */
public final class LyricParser {
    public final HeaderBuilder guesser;
    public final Map<String, LyricTagHandler> parsers = new LinkedHashMap<>();

    public LyricParser(HeaderBuilder guesser) {
        this.guesser = guesser;
        register("LRC", LrcParser.INSTANCE);
        register("LYRICIFY_SYLLABLE", WordTimedParser.INSTANCE);
        register("ENHANCED_LRC", EnhancedLrcParser.INSTANCE);
    }

    public final void register(String format, LyricTagHandler parser) {
        parsers.put(format, parser);
    }

    public final LyricResult parse(String content) {
        for (Object header : guesser.getHeaders()) {
            LyricsFormat format = (LyricsFormat) header;
            if (format.matches(content)) {
                LyricTagHandler parser = parsers.get(format.name);
                if (parser != null) {
                    return parser.parse(content);
                }
            }
        }
        return new LyricResult(new ArrayList());
    }
}
