package text;

import app.lyrics.SyllableLayout;

import kotlin.jvm.functions.Function1;

/**
 * A lambda class R8 merged by kind. Kind 23: the text of a syllable layout's syllable (used to join a
 * word's syllables).
 */
public final class SyllableText implements Function1 {
    public SyllableText(int kind) {
    }

    @Override
    public final Object invoke(Object value) {
        return ((SyllableLayout) value).syllable.text;
    }
}
