// Stand-in for androidx.compose.foundation.layout.BoxScopeInstance (Jetpack Compose, not served here;
// short name ...layout.a_2): a = the instance, a(m, alignment) = m.align(alignment).
package androidx.compose.foundation.layout;

import androidx.compose.ui.node.Elements;
import modifiers.ModifierChain;

public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }

    public ModifierChain a(d0.n modifier, d0.e_2 alignment) {
        return ModifierChain.with(modifier, new Elements.Align(alignment));
    }
}
