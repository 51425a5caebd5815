// Stand-in for androidx.compose.foundation.layout.PaddingKt (Jetpack Compose, not served here; short
// name ...layout.b_2), as R8 specialised it: a(mask, vertical) = PaddingValues(vertical = ...dp) with
// the horizontal padding left at its default (mask bit 1); b(m, h, v) = m.padding(horizontal, vertical).
package androidx.compose.foundation.layout;

import androidx.compose.ui.node.Elements;
import modifiers.ModifierChain;

public final class b_2 {
    public static foundation.ContentPadding a(int mask, int vertical) {
        return new foundation.ContentPadding(0f, vertical, 0f, vertical);
    }

    public static ModifierChain b(d0.n modifier, float horizontal, float vertical) {
        return ModifierChain.with(modifier, new Elements.Padding(horizontal, vertical, horizontal, vertical));
    }
}
