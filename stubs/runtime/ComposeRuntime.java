// Stand-in for a Compose runtime function (Jetpack Compose, not served here) under a readable
// holder: createState = derivedStateOf.
package runtime;

public final class ComposeRuntime {
    public static androidx.compose.runtime.State createState(Object calculation) {
        return new androidx.compose.runtime.DerivedStateImpl(calculation);
    }
}
