// Stand-in for androidx.compose.runtime.Composer.Companion (Jetpack Compose, not served here) under
// another readable name: EMPTY is the same marker as R.n.a.
package runtime;

public final class Sentinel {
    public static final Object EMPTY = EmptyMarker.INSTANCE;
}
