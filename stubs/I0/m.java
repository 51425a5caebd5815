// Stand-in for androidx.compose.ui.text.MultiParagraph (Jetpack Compose, not served here; short name
// I0.m): a = its intrinsics (a.a = the annotated string), h = the paragraph infos, b(i) checks an
// index (0..length inclusive).
package I0;

import java.util.ArrayList;

public final class m {
    public static final class Intrinsics {
        public final Object a;

        public Intrinsics(e_2 text) {
            this.a = text;
        }
    }

    public final Intrinsics a;
    public final ArrayList h;

    public m(e_2 text, ArrayList paragraphInfos) {
        this.a = new Intrinsics(text);
        this.h = paragraphInfos;
    }

    public void b(int index) {
        int length = ((e_2) a.a).j.length();
        if (index < 0 || index > length) {
            throw new IllegalArgumentException("offset(" + index + ") is out of bounds [0, " + length + "]");
        }
    }
}
