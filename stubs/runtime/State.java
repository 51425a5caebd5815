// Stand-in for androidx.compose.runtime.State (Jetpack Compose, not served here) under the readable
// name the layout code uses; the same objects as R.Y0_2.
package runtime;

public interface State extends R.Y0_2 {
}
