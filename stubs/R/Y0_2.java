// Stand-in for androidx.compose.runtime.State (Jetpack Compose, not served here; short name R.Y0_2).
package R;

public interface Y0_2 {
    Object getValue();
}
