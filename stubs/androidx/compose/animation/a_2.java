// Stand-in for androidx.compose.animation.AnimatedVisibilityKt (Jetpack Compose, not served here; short
// name ...animation.a_2): b = AnimatedVisibility(visible, modifier, enter, exit, label, content) with its
// default mask (bit 2 modifier, 4 enter, 8 exit, 16 label). The content shows while visible and while
// its exit runs; fade, scale, vertical slide and vertical expand/shrink are played on the frame clock.
// As in Compose, a content that is visible when first composed does not play its enter transition.
package androidx.compose.animation;

import androidx.compose.ui.node.Elements;

import java.util.List;

public final class a_2 {
    private static final y.I_2 DEFAULT_ENTER = new y.I_2(new Fade(0f, y.v_2.a), null,
            new y.m(d0.b_2.p, new y.u_2(y.f_2.q, 0), y.v_2.a), null);
    private static final y.I_2 DEFAULT_EXIT = new y.I_2(new Fade(0f, y.v_2.a), null,
            new y.m(d0.b_2.p, new y.u_2(y.f_2.s, 1), y.v_2.a), null);

    static final class Visibility implements animation.VisibilityScope {
        boolean target;
        long changedAt = Long.MIN_VALUE / 2;
    }

    /** Lays the content out at a fraction of its height, shifted by a slide offset. */
    static final class Policy implements w0.A_2 {
        final float heightFraction;
        final float slideFraction;
        final y.G_2 slide;
        final d0.e_2 clipFrom;

        Policy(float heightFraction, float slideFraction, y.G_2 slide, d0.e_2 clipFrom) {
            this.heightFraction = heightFraction;
            this.slideFraction = slideFraction;
            this.slide = slide;
            this.clipFrom = clipFrom;
        }

        @Override
        public layout.LayoutResult measure(layout.LayoutScope scope, List measurables, long constraints) {
            long loose = unit.Constraints.loose(constraints);
            int w = 0, h = 0;
            for (Object o : measurables) {
                y0.D_2 child = ((y0.D_2) o).measure(loose);
                w = Math.max(w, child.width);
                h = Math.max(h, child.height);
            }
            final int fullHeight = h;
            int shown = Math.round(h * heightFraction);
            final int width = unit.Constraints.constrainWidth(constraints, w), height = unit.Constraints.constrainHeight(constraints, shown);
            return scope.layout(width, height, null, (kotlin.jvm.functions.Function1<Object, kotlin.Unit>) placement -> {
                int dy = slide == null ? 0 : Math.round(slide.slideOffset.apply(fullHeight) * slideFraction);
                // Content clipped from the bottom alignment keeps its bottom edge in view.
                if (clipFrom != null && clipFrom.verticalBias > 0) dy += height - fullHeight;
                for (Object o : measurables) scope.place((y0.D_2) o, 0, dy);
                return kotlin.Unit.INSTANCE;
            });
        }
    }

    private static float amount(z.a0_2 spec, long elapsed, boolean entering) {
        float f = spec.fraction(elapsed);
        return entering ? f : 1f - f;
    }

    public static void b(boolean visible, d0.n modifier, y.A_2 enter, y.B_2 exit, String label, final Object content, final R.t_2 composer, int changed, int mask) {
        y.I_2 in = (mask & 4) != 0 || enter == null ? DEFAULT_ENTER : enter.data;
        y.I_2 out = (mask & 8) != 0 || exit == null ? DEFAULT_EXIT : exit.data;
        composer.startGroup(2001, null);
        Object s = composer.K();
        final Visibility v;
        long now = composer.frameTimeMillis;
        if (s == R.n.a) {
            v = new Visibility();
            v.target = visible;
            composer.f0(v);
        } else {
            v = (Visibility) s;
            if (v.target != visible) {
                v.target = visible;
                // A visibility flip in the middle of a transition restarts the new one from its
                // start values here, so alpha, scale and height jump. Compose's AnimatedVisibility
                // instead carries the interrupted animation on from its current values.
                v.changedAt = now;
            }
        }
        long elapsed = now - v.changedAt;
        y.I_2 data = visible ? in : out;
        boolean running = elapsed < data.durationMillis();
        if (visible || running) {
            final float alpha = data.fade == null ? 1f : data.fade.alpha + (1f - data.fade.alpha) * amount(data.fade.spec, elapsed, visible);
            final float scale = data.scale == null ? 1f : data.scale.scale + (1f - data.scale.scale) * amount(data.scale.spec, elapsed, visible);
            final long origin = data.scale == null ? graphics.TransformOrigins.Center : data.scale.transformOrigin;
            float heightFraction = data.changeSize == null ? 1f : amount(data.changeSize.spec, elapsed, visible);
            float slideFraction = data.slide == null ? 0f : 1f - amount(data.slide.spec, elapsed, visible);
            boolean clip = data.changeSize != null;
            Object layer = (kotlin.jvm.functions.Function1<Object, kotlin.Unit>) t -> {
                graphics.Transform transform = (graphics.Transform) t;
                transform.setAlpha(alpha);
                transform.setScaleX(scale);
                transform.setScaleY(scale);
                transform.setTransformOrigin(origin);
                transform.setClip(clip);
                return kotlin.Unit.INSTANCE;
            };
            d0.n m = modifier == null || (mask & 2) != 0 ? d0.k_2.a : modifier;
            composer.emit(2002, new Policy(heightFraction, slideFraction, data.slide, clip ? data.changeSize.alignment : null),
                    modifiers.ModifierChain.with(m, new Elements.Layer(layer, null, false)), null, () -> {
                        composer.startGroup(2003, null);
                        androidx.compose.runtime.internal.Lambdas.invoke(content, v, composer, 0);
                        composer.endGroup();
                    });
            if (running) androidx.compose.runtime.Recomposer.requestFrame();
        }
        composer.endGroup();
    }
}
