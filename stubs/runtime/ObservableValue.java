// Stand-in for androidx.compose.runtime.MutableState (Jetpack Compose, not served here) under the
// readable name the lyric list code uses; the same objects as R.d0_2.
package runtime;

public interface ObservableValue extends R.d0_2 {
}
