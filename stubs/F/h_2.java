// Stand-in for androidx.compose.foundation.layout.BoxKt's measure policies (Jetpack Compose, not
// served here; short name F.h_2): c() = the policy of a Box aligned TopStart. Children are measured
// with the minimum bounds dropped, the Box takes the largest child, each child sits by its align().
package F;

import java.util.List;

public final class h_2 implements w0.A_2 {
    private static final h_2 TOP_START = new h_2(d0.b_2.i);

    public final d0.e_2 alignment;

    public h_2(d0.e_2 alignment) {
        this.alignment = alignment;
    }

    public static w0.A_2 c() {
        return TOP_START;
    }

    @Override
    public layout.LayoutResult measure(layout.LayoutScope scope, List measurables, long constraints) {
        long loose = unit.Constraints.loose(constraints);
        int w = unit.Constraints.minWidth(constraints), h = unit.Constraints.minHeight(constraints);
        for (Object o : measurables) {
            y0.D_2 child = ((y0.D_2) o).measure(loose);
            w = Math.max(w, child.width);
            h = Math.max(h, child.height);
        }
        final int width = unit.Constraints.constrainWidth(constraints, w), height = unit.Constraints.constrainHeight(constraints, h);
        return scope.layout(width, height, null, (kotlin.jvm.functions.Function1<Object, kotlin.Unit>) placement -> {
            for (Object o : measurables) {
                y0.D_2 child = (y0.D_2) o;
                d0.e_2 a = child.boxAlignment() != null ? child.boxAlignment() : alignment;
                scope.place(child, a.alignX(child.width, width, scope.rtl), a.alignY(child.height, height));
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
