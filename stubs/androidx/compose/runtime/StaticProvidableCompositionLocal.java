// Stand-in for androidx.compose.runtime.StaticProvidableCompositionLocal (Jetpack Compose, not served
// here): what staticCompositionLocalOf(defaultFactory) builds.
package androidx.compose.runtime;

public final class StaticProvidableCompositionLocal extends CompositionLocal {
    public StaticProvidableCompositionLocal(Object defaultFactory) {
        super("StaticProvidableCompositionLocal", defaultFactory);
    }
}
