package I0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import model.Word;

/**
 * Lambdas of the app R8 merged into one class, chosen by kind: 5 = the graphics-layer block of the
 * lyrics over the artwork (an offscreen layer, so the lines' own layers blend into it), 6 = a line
 * callback that does nothing, 22 = the text of a word (used to join a group's words).
 */
public final class LyricsLambda implements Function1 {
    public final int kind;

    public LyricsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 5:
                ((graphics.Transform) value).setLayerMode(1);
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            default:
                return ((Word) value).text;
        }
    }
}
