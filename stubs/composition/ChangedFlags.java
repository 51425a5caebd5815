// Stand-in for androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags (Jetpack Compose, not
// served here) under the name the text restart lambda calls.
package composition;

public final class ChangedFlags {
    public static int update(int flags) {
        return runtime.RecomposeFlags.updateChangedFlags(flags);
    }
}
