// Stand-in for androidx.compose.foundation.ClickableKt (Jetpack Compose, not served here; short name
// androidx.compose.foundation.b_2): b(m, onClick, onLongClick) = m.combinedClickable(onClick, onLongClick).
package androidx.compose.foundation;

import androidx.compose.ui.node.Elements;
import modifiers.ModifierChain;

public final class b_2 {
    public static ModifierChain b(d0.n modifier, Object onClick, Object onLongClick) {
        return ModifierChain.with(modifier, new Elements.Click(onClick, onLongClick));
    }
}
