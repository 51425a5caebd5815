// Stand-in for androidx.compose.foundation.layout.SpacerMeasurePolicy (Jetpack Compose, not served
// here): a fixed bound is taken, any other dimension is 0.
package androidx.compose.foundation.layout;

import java.util.List;

public final class SpacerMeasurePolicy implements w0.A_2 {
    public static final SpacerMeasurePolicy INSTANCE = new SpacerMeasurePolicy();

    @Override
    public layout.LayoutResult measure(layout.LayoutScope scope, List measurables, long constraints) {
        return scope.layout(metrics.SizeConstraints.width(constraints), metrics.SizeConstraints.height(constraints), null, null);
    }
}
