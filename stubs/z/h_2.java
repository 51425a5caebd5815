// Stand-in for androidx.compose.animation.core.AnimationEndReason (Jetpack Compose, not served here;
// short name z.h_2).
package z;

public enum h_2 {
}
