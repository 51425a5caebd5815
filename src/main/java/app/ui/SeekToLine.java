package app.ui;

import app.engine.PositionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.LyricItem;

/**
 * The player screen's model as the lyrics over the artwork use it: a tapped line moves playback to
 * the line's start.
 */
public final class SeekToLine implements Function1 {
    public final PositionCallback seeker;

    public SeekToLine(PositionCallback seeker) {
        this.seeker = seeker;
    }

    @Override
    public final Object invoke(Object line) {
        this.seeker.onPositionChanged(((LyricItem) line).start());
        return Unit.INSTANCE;
    }
}
