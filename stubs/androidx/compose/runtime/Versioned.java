// Stand-in helper of the Compose stand-in (Jetpack Compose's StateObject record ids): a state whose
// version number grows on each change, for derived states to see what changed.
package androidx.compose.runtime;

public interface Versioned {
    int version();
}
