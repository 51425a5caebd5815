// Stand-in for androidx.compose.ui.graphics.GraphicsLayerModifierKt (Jetpack Compose, not served here;
// short name ...graphics.a_2): a(m, block) = m.graphicsLayer(block); b(m, shape, mask) =
// graphicsLayer$default as R8 specialised it, with the shape (mask bit 2048 clear = given) and clip
// (bit 4096 clear = clip true); the other values it folded are the defaults.
package androidx.compose.ui.graphics;

import androidx.compose.ui.node.Elements;
import modifiers.ModifierChain;

public final class a_2 {
    public static ModifierChain a(d0.n modifier, Object block) {
        return ModifierChain.with(modifier, new Elements.Layer(block, null, false));
    }

    public static ModifierChain b(d0.n modifier, Shape shape, int mask) {
        return ModifierChain.with(modifier, new Elements.Layer(null, (mask & 2048) != 0 ? null : shape, (mask & 4096) == 0));
    }
}
