// Stand-in for androidx.compose.ui.layout.MeasureResult (Jetpack Compose, not served here): size and
// the placement block ((PlacementScope) -> Unit).
package layout;

import java.util.Map;

public class LayoutResult {
    public final int width;
    public final int height;
    public final Object placement;

    public LayoutResult(int width, int height, Map alignmentLines, Object placement) {
        this.width = width;
        this.height = height;
        this.placement = placement;
    }

    public void placeChildren(LayoutScope scope) {
        if (placement != null) androidx.compose.runtime.internal.Lambdas.invoke(placement, scope);
    }
}
