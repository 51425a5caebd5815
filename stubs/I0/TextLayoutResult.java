// Stand-in for androidx.compose.ui.text.TextLayoutResult (Jetpack Compose, not served here): the text
// laid out with Android's StaticLayout. a = layout input (a.b = the style), b = the multi-paragraph.
package I0;

import java.util.ArrayList;

public class TextLayoutResult extends F_2 {
    public static final class Input {
        public final String text;
        public final TextStyle b;
        public final int maxWidth;

        public Input(String text, TextStyle style, int maxWidth) {
            this.text = text;
            this.b = style;
            this.maxWidth = maxWidth;
        }
    }

    public final Input a;
    public final m b;
    public final android.text.StaticLayout layout;

    public TextLayoutResult(Input input, android.text.StaticLayout layout) {
        super(((long) layout.getWidth() << 32) | (layout.getHeight() & 4294967295L));
        this.a = input;
        this.layout = layout;
        ArrayList infos = new ArrayList();
        infos.add(new o_2(new a_2(new androidx.compose.ui.text.android.TextLayout(layout)), 0, input.text.length()));
        this.b = new m(new e_2(input.text), infos);
    }

    public int width() {
        return (int) (size >> 32);
    }

    public int height() {
        return (int) (size & 4294967295L);
    }

    /**
     * Equality here checks only text, style, maxWidth and size, while Compose's TextLayoutResult
     * also compares the rest of the layout input, the multi-paragraph, the baselines and the
     * placeholder rectangles.
     */
    @Override
    boolean sameInput(F_2 other) {
        if (!(other instanceof TextLayoutResult)) return false;
        Input o = ((TextLayoutResult) other).a;
        return o.text.equals(a.text) && o.b.equals(a.b) && o.maxWidth == a.maxWidth;
    }

    @Override
    public int hashCode() {
        return (a.text.hashCode() * 31 + a.b.hashCode()) * 31 + Long.hashCode(size);
    }

    @Override
    public String toString() {
        return "TextLayoutResult(text=" + a.text + ", size=" + width() + "x" + height() + ")";
    }
}
