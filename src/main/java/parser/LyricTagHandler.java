package parser;

import model.LyricResult;

import java.util.Arrays;
import java.util.List;

/**
 * A parser for one lyrics format.
 */
public interface LyricTagHandler {
    LyricResult parse(List lines);

    /** Splits the text into lines and parses them. */
    default LyricResult parse(String content) {
        return parse(Arrays.asList(content.split("\n")));
    }
}
