// Stand-in for androidx.compose.runtime.Composer.Companion (Jetpack Compose, not served here) under
// the readable name: Empty is the same marker as R.n.a.
package runtime;

public final class ComposerConstants {
    public static final EmptyMarker Empty = EmptyMarker.INSTANCE;
}
