// Stand-in for androidx.compose.runtime.Composer.Companion (Jetpack Compose, not served here; short
// name R.n): a = Empty.
package R;

public final class n {
    public static final Y_2 a = runtime.EmptyMarker.INSTANCE;
}
