// Stand-in for androidx.compose.animation.AnimatedVisibilityScope (Jetpack Compose, not served here).
package animation;

public interface VisibilityScope {
    /** Whether the content is entering or shown (false while it exits). */
    boolean isVisible();
}
