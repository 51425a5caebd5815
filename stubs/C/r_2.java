// Stand-in for the ScrollScope of androidx.compose.foundation.gestures.DefaultScrollableState (Jetpack
// Compose, not served here; short name C.r_2): the scope a scroll block runs in, of one state.
package C;

public final class r_2 {
    public r_2(D0_2 state) {
    }
}
