// Stand-in for androidx.compose.ui.draw.BlurKt (Jetpack Compose, not served here): Modifier.blur(radius).
package androidx.compose.ui.draw;

import androidx.compose.ui.node.Elements;
import modifiers.ModifierChain;

public final class BlurKt {
    public static ModifierChain blur(d0.n modifier, float radiusDp) {
        return ModifierChain.with(modifier, new Elements.Blur(radiusDp));
    }
}
