package render;

import I0.J_2;

import L0.k_2;
import L0.p_2;

import androidx.compose.runtime.Recomposer;

import app.lyrics.KaraokeLyricsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import lazy.LazyListState;

import model.LyricItem;
import model.LyricResult;

import ui.ComposeLyricsFragment;

/**
 * The content of the Compose lyrics view (kind 3 of the lambdas R8 merged here): the karaoke lyrics
 * of the result at the playback position the fragment's states describe. While playing, the position
 * runs on from the last one set by the time since it was set. A tap on a line asks the fragment's
 * position listener to seek to the line's start.
 */
public final class ContentRenderer implements Function2 {
    public final ComposeLyricsFragment fragment;
    public final LyricResult result;

    public ContentRenderer(ComposeLyricsFragment fragment, int kind, LyricResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    private static p_2 family(int index) {
        switch (index) {
            case 1:
                return new p_2(android.graphics.Typeface.SERIF);
            case 2:
                return new p_2(android.graphics.Typeface.MONOSPACE);
            case 3:
                return new p_2(android.graphics.Typeface.SANS_SERIF);
            case 4:
                return new p_2(android.graphics.Typeface.create("cursive", android.graphics.Typeface.NORMAL));
            default:
                return p_2.Default;
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        R.t_2 c = (R.t_2) composer;
        boolean playing = (Boolean) fragment.playingState.getValue();
        long position = ((Number) fragment.positionState.getValue()).longValue();
        long setAt = ((Number) fragment.lastUpdateState.getValue()).longValue();
        if (playing && setAt > 0) {
            position += Math.max(0, System.currentTimeMillis() - setAt);
            // The position moves with the clock: compose again on the next frame.
            Recomposer.requestFrame();
        }
        Object listState = c.K();
        if (listState == R.n.a) {
            listState = new LazyListState();
            c.f0(listState);
        }
        p_2 font = family(fragment.fontIndexState.getValue());
        J_2 normal = new J_2(k0.Color.White, K1.I_2.o(26), k_2.m, font, 0);
        J_2 accompaniment = new J_2(k0.Color.colorWithAlpha(k0.Color.White, 0.8f), K1.I_2.o(20), k_2.l, font, 0);
        Function1 seek = line -> {
            if (fragment.positionListener != null) {
                fragment.positionListener.onPositionChanged(((LyricItem) line).start());
            }
            return Unit.INSTANCE;
        };
        KaraokeLyricsView.show((LazyListState) listState, result, position, seek, null, androidx.compose.foundation.layout.c_2.b,
                normal, accompaniment, 0L, null, null, 0, c, 0);
        return Unit.INSTANCE;
    }
}
