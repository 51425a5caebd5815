// Stand-in for androidx.compose.animation.AnimatedVisibilityScope (Jetpack Compose, not served here).
package animation;

public interface VisibilityScope {
}
