// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope (Jetpack Compose, not served here):
// drawing into a DrawContext (an android canvas and the size of the area). y0.F_2 implements it.
package m0;

public interface DrawScope extends d_2 {
    /** Dp.toPx. */
    float A(float dp);

    F1.t_2 getDrawContext();

    default drawing.DrawContext drawContext() {
        return getDrawContext();
    }

    /** Packed Size of the area drawn. */
    default long sizePacked() {
        return getDrawContext().J();
    }

    default android.graphics.Canvas nativeCanvas() {
        return getDrawContext().canvasImpl.a;
    }

    default void drawCircle(long color, float radius, long center, int blendMode) {
        android.graphics.Paint p = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        p.setColor(k0.Color.toArgb(color));
        p.setBlendMode(drawscope.BlendMode.toAndroid(blendMode));
        nativeCanvas().drawCircle(j0.b_2.x(center), j0.b_2.y(center), radius, p);
    }

    default void drawRect(k0.Brush brush, long topLeft, long size, int blendMode) {
        android.graphics.Paint p = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        brush.applyTo(size, p);
        p.setBlendMode(drawscope.BlendMode.toAndroid(blendMode));
        float x = j0.b_2.x(topLeft), y = j0.b_2.y(topLeft);
        nativeCanvas().drawRect(x, y, x + j0.b_2.x(size), y + j0.b_2.y(size), p);
    }

    /**
     * drawRect(brush, topLeft, size, ..., blendMode) as R8 specialised it: the blend-mode argument was
     * folded into the helper (its default-mask bit 64 is clear), and both callers draw a gradient mask
     * over what a layer holds, so the fold is BlendMode.DstIn. Mask bits 2/4: topLeft/size default
     * (origin / the whole area).
     */
    static void o(DrawScope scope, k0.Brush brush, long topLeft, long size, int mask) {
        scope.drawRect(brush, (mask & 2) != 0 ? 0L : topLeft, (mask & 4) != 0 ? scope.sizePacked() : size, drawscope.BlendMode.DstIn);
    }

    static void drawRect$default(DrawScope scope, k0.Brush brush, long topLeft, long size, int mask) {
        o(scope, brush, topLeft, size, mask);
    }
}
