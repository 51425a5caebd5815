package ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.SnapshotStateImpl;
import androidx.fragment.app.Fragment;

import app.engine.PositionCallback;
import app.state.IntState;

import compose.ComposeHostView;
import lambdas.ComposableLambda;

import model.LyricResult;

import render.ContentRenderer;

/**
 * The Accompanist engine: the parsed lyrics drawn by the Compose karaoke renderer. The screen
 * keeps the play state, the position and the time they were last set in the states below; the
 * renderer reads them. Taps on a line go to positionListener.
 */
public class ComposeLyricsFragment extends Fragment {
    public static final int CONTENT_KEY = 335493335;

    public PositionCallback positionListener;
    public LyricResult parsedLyrics;
    public ComposeHostView composeView;

    public final R.d0_2 playingState = new SnapshotStateImpl(false);
    public final R.d0_2 positionState = new SnapshotStateImpl(0L);
    /** When playingState or positionState was last set (System.currentTimeMillis()). */
    public final R.d0_2 lastUpdateState = new SnapshotStateImpl(0L);
    /** The font of the lyrics: 0 Default, 1 Serif, 2 Monospace, 3 SansSerif, 4 Cursive. */
    public final IntState fontIndexState = new IntState(0);

    @Override
    public View t(LayoutInflater inflater, ViewGroup container) {
        composeView = new ComposeHostView(inflater.getContext());
        // The lyrics are usually parsed before this view exists; they are shown as soon as it does.
        if (parsedLyrics != null) {
            composeView.setContent(new ComposableLambda(CONTENT_KEY, true, new ContentRenderer(this, 3, parsedLyrics)));
        }
        return composeView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        composeView = null;
    }
}
