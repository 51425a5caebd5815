// Stand-in for androidx.compose.foundation.lazy.LazyItemScope (Jetpack Compose, not served here; short
// name H.c_2).
package H;

public interface c_2 {
}
