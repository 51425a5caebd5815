/*
 * A layout policy that ignores its children and reports a size taken straight from the incoming
 * constraints. measure unpacks width and height from the packed long, passes an empty map of
 * alignment lines, and reuses one shared placement block; INSTANCE is the shared policy object.
 */
package ui.lyrics;

import factories.PlacementBlock;

import kotlin.collections.MapsKt;

import java.util.List;

import layout.LayoutPolicy;
import layout.LayoutResult;
import layout.LayoutScope;

import metrics.SizeConstraints;

public final class IntrinsicMeasurePolicy implements LayoutPolicy {

    public static final IntrinsicMeasurePolicy INSTANCE = new IntrinsicMeasurePolicy();
    public static final PlacementBlock PLACEMENT = new PlacementBlock(3);

    @Override
    public final LayoutResult measure(LayoutScope scope, List list, long constraints) {
        int width = SizeConstraints.width(constraints);
        int height = SizeConstraints.height(constraints);
        PlacementBlock placementBlock = PLACEMENT;
        return scope.layout(width, height, MapsKt.emptyMap(), placementBlock);
    }
}
