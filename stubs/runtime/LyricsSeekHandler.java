// Stand-in for androidx.compose.runtime.State (Jetpack Compose, not served here) under another
// readable name the lyric list code uses (it is not a seek handler); the same objects as R.Y0_2.
package runtime;

public interface LyricsSeekHandler extends R.Y0_2 {
}
