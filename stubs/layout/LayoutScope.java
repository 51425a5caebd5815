// Stand-in for androidx.compose.ui.layout.MeasureScope and Placeable.PlacementScope (Jetpack Compose,
// not served here): the density and direction of the layout being measured, and layout(...).
package layout;

import java.util.Map;

public class LayoutScope {
    public final float density;
    public final boolean rtl;
    public final y0.D_2 node;

    public LayoutScope(y0.D_2 node, float density, boolean rtl) {
        this.node = node;
        this.density = density;
        this.rtl = rtl;
    }

    public LayoutResult layout(int width, int height, Map alignmentLines, Object placementBlock) {
        return new LayoutResult(width, height, alignmentLines, placementBlock);
    }

    public int roundToPx(float dp) {
        return Math.round(dp * density);
    }

    /** Placeable.place: puts a measured child at x, y of the parent's content area. */
    public void place(y0.D_2 child, int x, int y) {
        child.x = x;
        child.y = y;
        child.placed = true;
    }
}
