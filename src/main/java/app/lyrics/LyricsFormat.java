package app.lyrics;

import kotlin.jvm.functions.Function1;

/**
 * A lyrics format by name, with the test that tells whether a text is written in it.
 */
public final class LyricsFormat {
    public final String name;
    public final Function1<Object, Object> detector;

    public LyricsFormat(String name, Function1<Object, Object> detector) {
        this.name = name;
        this.detector = detector;
    }

    public final boolean matches(String content) {
        return Boolean.TRUE.equals(detector.invoke(content));
    }
}
