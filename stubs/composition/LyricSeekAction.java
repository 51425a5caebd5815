// Stand-in for androidx.compose.runtime.ProvidableCompositionLocal (Jetpack Compose, not served here)
// under the name the app's shared-state holder uses (it is not a seek action).
package composition;

public final class LyricSeekAction extends androidx.compose.runtime.CompositionLocal {
    public LyricSeekAction(Object defaultFactory) {
        super("LyricSeekAction", defaultFactory);
    }
}
