// Stand-in for androidx.compose.ui.text.ParagraphIntrinsics (Jetpack Compose, not served here): the
// intrinsic widths of a text in a style, measured with Android's text layout.
package paragraph;

import java.util.List;

public final class ParagraphMeasurement {
    public final String text;
    public final typography.TypeStyle style;
    public final androidx.compose.ui.text.font.FontLoader fontLoader;
    public final unit.Density density;
    public float maxIntrinsicWidth;
    public float minIntrinsicWidth;

    public ParagraphMeasurement(String text, typography.TypeStyle style, List spanStyles, List placeholders, androidx.compose.ui.text.font.FontLoader fontLoader, unit.Density density) {
        this.text = text;
        this.style = style;
        this.fontLoader = fontLoader;
        this.density = density;
    }

    /** Measures the widths: the whole text on one line, and its widest word. */
    public ParagraphMeasurement measure() {
        android.text.TextPaint paint = style.toPaint(density);
        paint.setTypeface(fontLoader.resolve(style.fontFamily, style.fontWeight));
        maxIntrinsicWidth = android.text.Layout.getDesiredWidth(text, paint);
        float widest = 0f;
        for (String word : text.split("\\s+")) widest = Math.max(widest, paint.measureText(word));
        minIntrinsicWidth = widest;
        return this;
    }
}
