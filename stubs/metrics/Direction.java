// Stand-in for androidx.compose.ui.unit.LayoutDirection (Jetpack Compose, not served here).
package metrics;

public enum Direction {
    Ltr
}
