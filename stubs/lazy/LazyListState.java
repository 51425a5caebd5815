// Stand-in for androidx.compose.foundation.lazy.LazyListState (Jetpack Compose, not served here) under
// the readable name the list code uses; the state is H.w_2.
package lazy;

public class LazyListState extends H.w_2 {
    public LazyListState() {
    }
}
