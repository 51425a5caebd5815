// Stand-in for androidx.compose.ui.Modifier (Jetpack Compose, not served here; short name d0.n): an
// ordered chain of modifier elements. modifiers.ModifierChain is the implementation.
package d0;

public interface n {
    n then(n other);

    /** The elements of the chain, outermost first. */
    java.util.List<Object> elements();
}
