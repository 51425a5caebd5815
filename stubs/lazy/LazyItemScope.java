// Stand-in for androidx.compose.foundation.lazy.LazyItemScope (Jetpack Compose, not served here) under
// the readable name; the same scope object as H.c_2.
package lazy;

public interface LazyItemScope extends H.c_2 {
}
