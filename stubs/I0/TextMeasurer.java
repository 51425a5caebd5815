// Stand-in for androidx.compose.ui.text.TextMeasurer (Jetpack Compose, not served here): lays text
// out with Android's StaticLayout in the measurer's density and keeps recent results.
package I0;

import java.util.LinkedHashMap;
import java.util.Map;

public class TextMeasurer {
    public final unit.Density density;
    private final LinkedHashMap<String, TextLayoutResult> cache;

    public TextMeasurer(unit.Density density, final int cacheSize) {
        this.density = density;
        this.cache = new LinkedHashMap<String, TextLayoutResult>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, TextLayoutResult> eldest) {
                return size() > cacheSize;
            }
        };
    }

    public TextMeasurer(unit.Density density) {
        this(density, 512);
    }

    /** Lays the text out in the style, breaking lines to fit maxWidth px (unconstrained if Integer.MAX_VALUE). */
    public TextLayoutResult measure(String text, TextStyle style, int maxWidth) {
        TextStyle s = style == null ? TextStyle.Default : style;
        String key = maxWidth + "\u0000" + s.hashCode() + "\u0000" + text;
        synchronized (cache) {
            TextLayoutResult hit = cache.get(key);
            if (hit != null && hit.a.text.equals(text) && hit.a.b.equals(s)) return hit;
        }
        android.text.TextPaint paint = s.toPaint(density);
        int desired = (int) Math.ceil(android.text.Layout.getDesiredWidth(text, paint));
        int width = Math.max(1, maxWidth == Integer.MAX_VALUE ? desired : Math.min(desired, maxWidth));
        android.text.StaticLayout layout = android.text.StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setIncludePad(false)
                .setLineSpacing(0f, s.lineSpacingMultiplier())
                .build();
        TextLayoutResult result = new TextLayoutResult(new TextLayoutResult.Input(text, s, maxWidth), layout);
        synchronized (cache) {
            cache.put(key, result);
        }
        return result;
    }

    /** TextMeasurer.measure(text, style) with the default (unbounded) constraints. */
    public static TextLayoutResult a(TextMeasurer measurer, String text, TextStyle style) {
        return measurer.measure(text, style, Integer.MAX_VALUE);
    }

    public static TextLayoutResult measure(TextMeasurer measurer, String text, TextStyle style) {
        return a(measurer, text, style);
    }
}
