// Stand-in for androidx.compose.foundation.text.BasicTextKt and its text measure policy (Jetpack
// Compose, not served here): a layout node that lays its text out with the TextMeasurer (Android's
// StaticLayout) in the width it is given, and draws it.
package androidx.compose.foundation.text;

import java.util.List;

public final class BasicTextKt {
    private static final java.util.HashMap<Float, I0.TextMeasurer> MEASURERS = new java.util.HashMap<>();

    static synchronized I0.TextMeasurer measurer(float density) {
        I0.TextMeasurer m = MEASURERS.get(density);
        if (m == null) {
            m = new I0.TextMeasurer(new unit.Density(density, 1f));
            MEASURERS.put(density, m);
        }
        return m;
    }

    public static final class TextPolicy implements w0.A_2, y0.D_2.ContentDrawer {
        public final String text;
        public final I0.TextStyle style;
        public final boolean softWrap;
        public final int maxLines;
        I0.TextLayoutResult result;

        public TextPolicy(String text, I0.TextStyle style, boolean softWrap, int maxLines) {
            this.text = text;
            this.style = style;
            this.softWrap = softWrap;
            this.maxLines = maxLines;
        }

        @Override
        public layout.LayoutResult measure(layout.LayoutScope scope, List measurables, long constraints) {
            int maxWidth = softWrap ? unit.Constraints.maxWidth(constraints) : Integer.MAX_VALUE;
            // maxLines is not passed to the measurer, so the text keeps all its lines; Compose's
            // BasicText stops at maxLines.
            result = measurer(scope.density).measure(text, style, maxWidth);
            return scope.layout(result.width(), result.height(), null, null);
        }

        @Override
        public void drawContent(y0.D_2 node, android.graphics.Canvas canvas, float left, float top, float width, float height) {
            if (result == null) return;
            I0.A_2.drawText(canvas, result, null, j0.b_2.pack(left, top), null, drawscope.BlendMode.SrcOver);
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof TextPolicy)) return false;
            TextPolicy t = (TextPolicy) o;
            return t.text.equals(text) && t.style.equals(style) && t.softWrap == softWrap && t.maxLines == maxLines;
        }

        @Override
        public int hashCode() {
            return text.hashCode() * 31 + style.hashCode();
        }
    }

    /**
     * overflow and minLines are ignored here. Compose clips or ellipsizes according to overflow
     * and reserves at least minLines of height.
     */
    public static void BasicText(String text, d0.n modifier, I0.TextStyle style, int overflow, boolean softWrap, int maxLines, int minLines, runtime.Composer composer) {
        I0.TextStyle s = style == null ? I0.TextStyle.Default : style;
        ((R.t_2) composer).emit(1010, new TextPolicy(text, s, softWrap, maxLines <= 0 ? Integer.MAX_VALUE : maxLines), modifier, null, null);
    }
}
