// Stand-in for androidx.compose.ui.text.TextStyle (Jetpack Compose, not served here): the style parts
// the app sets (colour, font size, weight, family, line height), and the framework paint they make.
package I0;

import java.util.Objects;

public class TextStyle {
    public static final TextStyle Default = new TextStyle(k0.Color.Unspecified, unit.TextUnits.Unspecified, null, null, unit.TextUnits.Unspecified);

    public final long color;
    public final long fontSize;
    public final L0.k_2 fontWeight;
    public final L0.p_2 fontFamily;
    public final long lineHeight;

    public TextStyle(long color, long fontSize, L0.k_2 fontWeight, L0.p_2 fontFamily, long lineHeight) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.lineHeight = lineHeight;
    }

    /** This style with the given values where they are specified (TextStyle.merge). */
    public TextStyle merge(TextStyle other) {
        if (other == null) return this;
        return new TextStyle(other.color != k0.Color.Unspecified ? other.color : color,
                !unit.TextUnits.isUnspecified(other.fontSize) ? other.fontSize : fontSize,
                other.fontWeight != null ? other.fontWeight : fontWeight,
                other.fontFamily != null ? other.fontFamily : fontFamily,
                !unit.TextUnits.isUnspecified(other.lineHeight) ? other.lineHeight : lineHeight);
    }

    /** Font size in px (16sp when not given). */
    public float fontSizePx(unit.Density density) {
        // When no font size is set, this stub uses 16sp, while Compose falls back to its default
        // of 14sp.
        return unit.TextUnits.isUnspecified(fontSize) ? 16f * density.density * density.fontScale : density.textUnitToPx(fontSize, 16f * density.density);
    }

    public android.text.TextPaint toPaint(unit.Density density) {
        android.text.TextPaint paint = new android.text.TextPaint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(fontSizePx(density));
        paint.setColor(color == k0.Color.Unspecified ? 0xFF000000 : k0.Color.toArgb(color));
        android.graphics.Typeface base = fontFamily != null ? fontFamily.typeface : android.graphics.Typeface.DEFAULT;
        if (fontWeight != null) {
            paint.setTypeface(android.graphics.Typeface.create(base, fontWeight.weight, false));
        } else {
            paint.setTypeface(base);
        }
        return paint;
    }

    /** Line spacing multiplier from an em line height (1 when not given). */
    public float lineSpacingMultiplier() {
        // In this stub only an em line height has any effect. An sp line height, which Compose
        // applies, is ignored here and leaves the multiplier at 1.
        return unit.TextUnits.isEm(lineHeight) ? unit.TextUnits.value(lineHeight) : 1f;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TextStyle)) return false;
        TextStyle s = (TextStyle) o;
        return s.color == color && s.fontSize == fontSize && Objects.equals(s.fontWeight, fontWeight) && Objects.equals(s.fontFamily, fontFamily) && s.lineHeight == lineHeight;
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, fontSize, fontWeight, fontFamily, lineHeight);
    }

    @Override
    public String toString() {
        return "TextStyle(color=" + k0.Color.colorToString(color) + ", fontSize=" + fontSize + ", fontWeight=" + fontWeight + ")";
    }
}
