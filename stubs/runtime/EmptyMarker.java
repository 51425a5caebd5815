// Stand-in for the type of androidx.compose.runtime.Composer.Companion.Empty (Jetpack Compose, not
// served here) under its readable name; the one marker object is R.n.a.
package runtime;

public final class EmptyMarker extends R.Y_2 {
    public static final EmptyMarker INSTANCE = new EmptyMarker();

    private EmptyMarker() {
    }
}
