// Stand-in for androidx.compose.ui.graphics.Brush.Companion (Jetpack Compose, not served here) under
// the readable name the dots canvas uses; the brushes are k0.Brush.
package brush;

public final class Brushes {
    public static k0.Brush linearGradient(Object[] colorStops, float startX, float endX, int mask) {
        return k0.Brush.horizontalGradient(colorStops, startX, endX, mask);
    }
}
