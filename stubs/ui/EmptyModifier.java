// Stand-in for androidx.compose.ui.Modifier.Companion (Jetpack Compose, not served here) under a
// readable name: INSTANCE is an empty modifier.
package ui;

public final class EmptyModifier extends modifiers.ModifierChain {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }
}
