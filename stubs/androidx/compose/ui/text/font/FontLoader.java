// Stand-in for androidx.compose.ui.text.font.FontFamily.Resolver (Jetpack Compose, not served here; not
// in a top-level "fonts" package, which would hide the fonts Robolectric loads from its class path):
// resolves a family and weight to an Android typeface.
package androidx.compose.ui.text.font;

public class FontLoader {
    public android.graphics.Typeface resolve(L0.p_2 family, L0.k_2 weight) {
        android.graphics.Typeface base = family != null ? family.typeface : android.graphics.Typeface.DEFAULT;
        return weight == null ? base : android.graphics.Typeface.create(base, weight.weight, false);
    }
}
