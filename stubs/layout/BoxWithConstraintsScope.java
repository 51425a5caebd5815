// Stand-in for androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl (Jetpack Compose, not
// served here): the constraints (unit.Constraints) the box is measured with, and the density.
package layout;

public final class BoxWithConstraintsScope {
    public final long constraints;
    public final unit.Density density;

    public BoxWithConstraintsScope(long constraints, unit.Density density) {
        this.constraints = constraints;
        this.density = density;
    }
}
