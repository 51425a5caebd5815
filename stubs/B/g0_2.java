// Stand-in for androidx.compose.foundation.MutatePriority (Jetpack Compose, not served here; short name B.g0_2).
package B;

public enum g0_2 {
    Default
}
