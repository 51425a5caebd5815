// Stand-in for androidx.compose.runtime.State (Jetpack Compose, not served here); the same objects
// as R.Y0_2.
package androidx.compose.runtime;

public interface State extends R.Y0_2 {
}
