package karaoke;

import I0.TextMeasurer;
import I0.TextStyle;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;

import app.lyrics.DelegatingAction;
import app.lyrics.LyricsLayoutContent;

import functions.Receiver;

import model.ParsedLine;

import platform.CompositionLocals;

import runtime.Composer;

import unit.Density;

/**
 * The karaoke line composable: a word-timed line laid out in the width it gets and drawn with the
 * highlight at the given time. A click on the line hands it to onTap, a long click to onLongPress.
 * Also holds roundToInt, which R8 merged into this class.
 */
public final class KaraokeLine {
    public static void KaraokeContent(ParsedLine line, Object onTap, Object onLongPress, int timeMs, d0.n modifier, long color, TextStyle activeStyle, TextStyle inactiveStyle, int blendMode, Composer composer, int changed) {
        R.t_2 c = (R.t_2) composer;
        c.startGroup(-1402211522, null);
        // One measurer per line, kept while the line is shown (rememberTextMeasurer).
        Object measurer = c.K();
        if (measurer == R.n.a) {
            measurer = new TextMeasurer((Density) c.consume(CompositionLocals.LocalDensity));
            c.f0(measurer);
        }
        d0.n clickable = androidx.compose.foundation.b_2.b(modifier == null ? d0.k_2.a : modifier,
                new DelegatingAction((Receiver) onTap, line, 0), new DelegatingAction((Receiver) onLongPress, line, 1));
        // LyricsLayoutContent takes the background-vocal style first and the main one second.
        BoxWithConstraintsKt.BoxWithConstraints(clickable,
                new LyricsLayoutContent(line, timeMs, color, (TextMeasurer) measurer, blendMode, inactiveStyle, activeStyle), c);
        c.endGroup();
    }

    /** kotlin.math.roundToInt. */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }
}
