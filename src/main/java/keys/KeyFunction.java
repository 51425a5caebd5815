package keys;

import kotlin.jvm.functions.Function1;

/**
 * A lambda class R8 merged by kind. Kind 1: the key of a lyric line in the lyrics list - the line
 * itself, so each line object keeps its own item (and what it remembers) while the list scrolls.
 */
public final class KeyFunction implements Function1 {
    public KeyFunction(int kind) {
    }

    @Override
    public final Object invoke(Object line) {
        return line;
    }
}
