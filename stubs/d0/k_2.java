// Stand-in for androidx.compose.ui.Modifier.Companion (Jetpack Compose, not served here; short name
// d0.k_2): a = the empty modifier.
package d0;

public final class k_2 extends modifiers.ModifierChain {
    public static final k_2 a = new k_2();

    private k_2() {
    }
}
