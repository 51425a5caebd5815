// Stand-in for androidx.compose.ui.Modifier.Companion (Jetpack Compose, not served here) as the
// layout code names it when it starts a size(...) chain: Fill is an empty modifier (a fill element
// there would override the size that follows it).
package ui;

public final class Sizing extends modifiers.ModifierChain {
    public static final Sizing Fill = new Sizing();

    private Sizing() {
    }
}
