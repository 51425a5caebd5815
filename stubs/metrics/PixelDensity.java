// Stand-in for androidx.compose.ui.unit.Density (Jetpack Compose, not served here) under the name
// the background-measurement task uses; the same object as unit.Density.
package metrics;

public class PixelDensity extends unit.Density {
    public PixelDensity(float density, float fontScale) {
        super(density, fontScale);
    }
}
