// Stand-in for the Constraints accessors of Jetpack Compose (not served here) as the Spacer measure
// policy uses them: a fixed bound is taken, anything else gives 0.
package metrics;

import unit.Constraints;

public final class SizeConstraints {
    public static int width(long constraints) {
        return Constraints.hasFixedWidth(constraints) ? Constraints.maxWidth(constraints) : 0;
    }

    public static int height(long constraints) {
        return Constraints.hasFixedHeight(constraints) ? Constraints.maxHeight(constraints) : 0;
    }
}
