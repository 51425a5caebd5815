package render;

import I0.TextStyle;

import model.ParsedLine;

import runtime.Composer;

/**
 * The karaoke line composable under the name the lyric item uses; it is karaoke.KaraokeLine.KaraokeContent.
 */
public final class KaraokeLineItem {
    public static void karaokeLine(ParsedLine line, Object onTap, Object onLongPress, int timeMs, d0.n modifier, long color, TextStyle activeStyle, TextStyle inactiveStyle, int blendMode, Composer composer, int changed) {
        karaoke.KaraokeLine.KaraokeContent(line, onTap, onLongPress, timeMs, modifier, color, activeStyle, inactiveStyle, blendMode, composer, changed);
    }
}
