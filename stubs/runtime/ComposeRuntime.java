// Stand-in for two Compose runtime functions (Jetpack Compose, not served here) under one readable
// holder: createState = derivedStateOf, updateChangedFlags as in RecomposeScopeImplKt.
package runtime;

public final class ComposeRuntime {
    public static State createState(Object calculation) {
        return new androidx.compose.runtime.DerivedStateImpl(calculation);
    }

    public static int updateChangedFlags(int flags) {
        return RecomposeFlags.updateChangedFlags(flags);
    }
}
