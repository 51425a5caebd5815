// Stand-in for androidx.compose.foundation.gestures.ScrollableState (Jetpack Compose, not served here;
// short name C.D0_2): a = scroll(priority, block, continuation), a suspend function.
package C;

public interface D0_2 {
    Object a(B.g0_2 priority, Z3.e_2 block, kotlin.coroutines.Continuation continuation);
}
