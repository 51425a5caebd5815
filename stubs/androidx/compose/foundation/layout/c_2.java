// Stand-in for androidx.compose.foundation.layout.SizeKt (Jetpack Compose, not served here; short name
// ...layout.c_2), as R8 specialised it: a(f) = Modifier.fillMaxWidth(f), field b = Modifier.fillMaxSize(),
// b(m, h) = m.height(h), c(m, w, h) = m.size(w, h). Sizes in dp.
package androidx.compose.foundation.layout;

import androidx.compose.ui.node.Elements;
import modifiers.ModifierChain;

public final class c_2 {
    public static final ModifierChain b = ModifierChain.with(d0.k_2.a, new Elements.Fill(2, 1f));

    public static ModifierChain a(float fraction) {
        return ModifierChain.with(d0.k_2.a, new Elements.Fill(0, fraction));
    }

    public static ModifierChain b(d0.n modifier, float height) {
        return ModifierChain.with(modifier, new Elements.Size(Float.NaN, Float.NaN, height, height, true));
    }

    public static ModifierChain c(d0.n modifier, float width, float height) {
        return ModifierChain.with(modifier, new Elements.Size(width, width, height, height, true));
    }

    public static ModifierChain fillMaxWidth(d0.n modifier, float fraction) {
        return ModifierChain.with(modifier, new Elements.Fill(0, fraction));
    }
}
