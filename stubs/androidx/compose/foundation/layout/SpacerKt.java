// Stand-in for androidx.compose.foundation.layout.SpacerKt, BoxKt, ColumnKt and CanvasKt (Jetpack
// Compose, not served here): the basic layout composables, emitting layout nodes through R.t_2.
package androidx.compose.foundation.layout;

import androidx.compose.ui.node.Elements;
import modifiers.ModifierChain;

public final class SpacerKt {
    public static void Spacer(d0.n modifier, runtime.Composer composer) {
        ((R.t_2) composer).emit(1004, SpacerMeasurePolicy.INSTANCE, modifier, null, null);
    }

    /** Canvas(modifier, onDraw) = Spacer(modifier.drawBehind(onDraw)). */
    public static void Canvas(d0.n modifier, Object onDraw, runtime.Composer composer) {
        ((R.t_2) composer).emit(1005, SpacerMeasurePolicy.INSTANCE, ModifierChain.with(modifier, new Elements.DrawBehind(onDraw)), null, null);
    }

    /** Box(modifier, contentAlignment) { content } - content is run with the composer. */
    public static void Box(d0.n modifier, d0.e_2 alignment, runtime.Composer composer, Runnable content) {
        ((R.t_2) composer).emit(1006, alignment == null ? F.h_2.c() : new F.h_2(alignment), modifier, null, content);
    }
}
