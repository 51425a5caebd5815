package app.lyrics;

import I0.J_2;
import I0.TextStyle;

import androidx.compose.runtime.SnapshotStateImpl;
import androidx.compose.runtime.internal.Lambdas;

import functions.Receiver;

import kotlin.Unit;

import lazy.LazyListState;

import model.LineInfo;
import model.LyricItem;
import model.LyricResult;

import runtime.Composer;

import java.util.ArrayList;
import java.util.List;

/**
 * The karaoke lyrics composable: the lines of a lyric result in a scrolling list that follows the
 * playback position. It works out which lines are being sung, keeps the first of them in view, and
 * hands the list item (LyricsItem) the states the lines read: the position, the active line indices,
 * the sung accompaniment lines, whether the list is scrolling by itself, and whether it is pressed.
 */
public final class KaraokeLyricsView {
    /** Gaps shorter than this get no breathing dots, the same rule the lines use. */
    private static final int INTRO_GAP_MS = 5000;

    /**
     * A click callback in both function shapes the list's classes cast to; it hands the line on to
     * the screen's callback (none = nothing happens).
     */
    static final class LineAction implements Receiver, Z3.c_2 {
        final Object target;

        LineAction(Object target) {
            this.target = target;
        }

        @Override
        public Object h(Object line) {
            if (target != null) {
                Lambdas.invoke(target, line);
            }
            return Unit.INSTANCE;
        }

        @Override
        public Object invoke(Object line) {
            return h(line);
        }
    }

    private static SnapshotStateImpl state(R.t_2 composer, Object initial) {
        Object s = composer.K();
        if (s == R.n.a) {
            s = new SnapshotStateImpl(initial);
            composer.f0(s);
        }
        return (SnapshotStateImpl) s;
    }

    private static J_2 j2(TextStyle style) {
        if (style instanceof J_2) {
            return (J_2) style;
        }
        TextStyle s = style != null ? style : TextStyle.Default;
        return J_2.a(s, 0L, null, 0L, null, 1 | 0x20000);
    }

    /**
     * position: playback position in ms. textColor: the lines' colour (0 = the normal style's colour,
     * white if it has none). blendMode: how the sung letters are drawn (a drawscope.BlendMode; 0 =
     * not given, drawn over).
     */
    public static void show(LazyListState listState, LyricResult lyrics, long position, Object onLineClicked, Object onLinePressed, d0.n modifier,
            TextStyle normalStyle, TextStyle accompanimentStyle, long textColor, d0.n contentModifier, KaraokeBreathingDotsDefaults dotsDefaults, int blendMode,
            Composer composer, int changed) {
        R.t_2 c = (R.t_2) composer;
        c.startGroup(-1653870917, null);
        List lines = lyrics.lines;
        int pos = (int) position;
        ArrayList active = new ArrayList();
        ArrayList activeLines = new ArrayList();
        for (int i = 0; i < lines.size(); i++) {
            LyricItem line = (LyricItem) lines.get(i);
            if (line.start() <= pos && pos <= line.end()) {
                active.add(i);
                activeLines.add(line);
            }
        }
        SnapshotStateImpl positionState = state(c, pos);
        positionState.setValue(pos);
        SnapshotStateImpl activeState = state(c, active);
        activeState.setValue(active);
        SnapshotStateImpl sungState = state(c, activeLines);
        sungState.setValue(activeLines);
        SnapshotStateImpl autoScrollState = state(c, Boolean.FALSE);
        autoScrollState.setValue(listState.isAutoScrolling());
        SnapshotStateImpl pressedState = state(c, Boolean.FALSE);
        // Keeps the first sung line in view (item 0 of the list is the intro), unless the user is
        // scrolling the list by hand.
        SnapshotStateImpl followed = state(c, -1);
        int first = active.isEmpty() ? -1 : (Integer) active.get(0);
        if (first >= 0 && first != (Integer) followed.getValue() && !(listState.isScrollInProgress() && !listState.isAutoScrolling())) {
            followed.setValue(first);
            listState.animateScrollToItem(first + 1, 0);
        }
        long color = textColor != 0L ? textColor
                : normalStyle != null && normalStyle.color != k0.Color.Unspecified ? normalStyle.color : k0.Color.White;
        LineInfo firstLine = lines.isEmpty() ? null : (LineInfo) lines.get(0);
        boolean showIntro = firstLine != null && firstLine.start() > INTRO_GAP_MS;
        KaraokeBreathingDotsDefaults dots = dotsDefaults != null ? dotsDefaults : new KaraokeBreathingDotsDefaults();
        // Dots with no colour of their own are drawn in the lines' colour.
        if (dots.breathingDotsColor == k0.Color.Unspecified) {
            dots = new KaraokeBreathingDotsDefaults(dots, color);
        }
        LyricsItem item = new LyricsItem(modifier instanceof ui.Modifier ? (ui.Modifier) modifier : d0.k_2.a,
                contentModifier instanceof ui.Modifier ? (ui.Modifier) contentModifier : null, listState, showIntro, firstLine, positionState,
                dots, activeState, new LineAction(onLineClicked),
                new LineAction(onLinePressed), color, j2(normalStyle), j2(accompanimentStyle), blendMode == 0 ? drawscope.BlendMode.SrcOver : blendMode,
                sungState, 200f, autoScrollState, pressedState);
        // A new lyric result starts with fresh remembered values.
        c.startGroup(-1653870918, lyrics);
        Lambdas.invoke(item, lyrics, c, 0);
        c.endGroup();
        c.endGroup();
    }
}
