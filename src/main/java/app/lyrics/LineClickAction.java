package app.lyrics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lines.LyricLine;

/**
 * Click action of a synced line: hands the line to the callback. The tag tells the two actions of a
 * line apart (0 = click, 1 = long click).
 */
public final class LineClickAction implements Function0 {
    public final Function1 callback;
    public final LyricLine line;

    public LineClickAction(Function1 callback, LyricLine line, int tag) {
        this.callback = callback;
        this.line = line;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.line);
        return Unit.INSTANCE;
    }
}
