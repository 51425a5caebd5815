// Stand-in for androidx.compose.foundation.layout.BoxWithConstraintsKt (Jetpack Compose, not served
// here): the content ((BoxWithConstraintsScope, Composer, Int) -> Unit) is composed when the box is
// measured, with the constraints of that measure (a sub-composition, as Compose's SubcomposeLayout).
package androidx.compose.foundation.layout;

import java.util.List;

public final class BoxWithConstraintsKt {
    static final class Holder implements w0.A_2 {
        Object content;
        R.t_2 parent;
        R.t_2 sub;

        @Override
        public layout.LayoutResult measure(layout.LayoutScope scope, List measurables, long constraints) {
            final y0.D_2 node = scope.node;
            sub = parent.subcomposer(sub);
            unit.Density density = (unit.Density) parent.consume(platform.CompositionLocals.LocalDensity);
            if (density == null) density = new unit.Density(scope.density, 1f);
            final layout.BoxWithConstraintsScope boxScope = new layout.BoxWithConstraintsScope(constraints, density);
            final Object body = content;
            sub.compose(node, (kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit>) (composer, changed) -> {
                androidx.compose.runtime.internal.Lambdas.invoke(body, boxScope, composer, 0);
                return kotlin.Unit.INSTANCE;
            });
            return F.h_2.c().measure(scope, node.childList(), constraints);
        }
    }

    /**
     * Compose's BoxWithConstraints also takes contentAlignment and propagateMinConstraints;
     * neither can be passed here.
     */
    public static void BoxWithConstraints(d0.n modifier, Object content, runtime.Composer composer) {
        R.t_2 c = (R.t_2) composer;
        c.startGroup(1008, null);
        Object h = c.K();
        if (h == R.n.a) {
            h = new Holder();
            c.f0(h);
        }
        Holder holder = (Holder) h;
        holder.content = content;
        holder.parent = c;
        y0.D_2 node = c.emit(1009, holder, modifier, holder, null);
        node.setMeasurePolicy(holder);
        c.endGroup();
    }
}
