// Stand-in for androidx.compose.foundation.layout.ColumnMeasurePolicy (Jetpack Compose, not served
// here; short name F.p_2): children one under the other (unbounded height each), the column as wide
// as the widest, each child placed by the horizontal alignment.
package F;

import java.util.List;

public final class p_2 implements w0.A_2 {
    public final f_2 arrangement;
    public final ui.HorizontalAlignment alignment;

    public p_2(f_2 arrangement, ui.HorizontalAlignment alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public layout.LayoutResult measure(layout.LayoutScope scope, List measurables, long constraints) {
        long childConstraints = unit.Constraints.make(0, unit.Constraints.maxWidth(constraints), 0, unit.Constraints.Infinity);
        int gap = scope.roundToPx(arrangement.spacing);
        int w = 0, h = 0;
        for (int i = 0; i < measurables.size(); i++) {
            y0.D_2 child = ((y0.D_2) measurables.get(i)).measure(childConstraints);
            w = Math.max(w, child.width);
            h += child.height + (i > 0 ? gap : 0);
        }
        final int width = unit.Constraints.constrainWidth(constraints, w), height = unit.Constraints.constrainHeight(constraints, h);
        final int contentHeight = h;
        return scope.layout(width, height, null, (kotlin.jvm.functions.Function1<Object, kotlin.Unit>) placement -> {
            int y = arrangement.center ? (height - contentHeight) / 2 : 0;
            for (Object o : measurables) {
                y0.D_2 child = (y0.D_2) o;
                scope.place(child, alignment.align(child.width, width, scope.rtl), y);
                y += child.height + gap;
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
