package lrc;

import I0.TextStyle;

import model.ParsedLine;

import runtime.Composer;

/**
 * Two composables R8 merged into one class: renderLine is the karaoke line composable
 * (karaoke.KaraokeLine.KaraokeContent) as the animated lines call it, renderText is Compose's BasicText.
 */
public final class LineComposables {
    public static void renderLine(ParsedLine line, Object onTap, Object onLongPress, int timeMs, d0.n modifier, long color, TextStyle activeStyle, TextStyle inactiveStyle, int blendMode, Composer composer, int changed) {
        karaoke.KaraokeLine.KaraokeContent(line, onTap, onLongPress, timeMs, modifier, color, activeStyle, inactiveStyle, blendMode, composer, changed);
    }

    public static void renderText(String text, d0.n modifier, TextStyle style, int overflow, boolean softWrap, int maxLines, int minLines, Composer composer, int changed) {
        androidx.compose.foundation.text.BasicTextKt.BasicText(text, modifier, style, overflow, softWrap, maxLines, minLines, composer);
    }
}
