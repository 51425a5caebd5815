// Stand-in for androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags (Jetpack Compose,
// not served here). The stand-in composer runs every body whatever the flags say, so the flags are
// handed on as they are.
package androidx.compose.runtime;

public final class RecomposeScopeImplKt {
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
