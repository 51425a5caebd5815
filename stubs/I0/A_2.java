// Stand-in for R8-merged Compose text helpers (Jetpack Compose, not served here; short name I0.A_2):
// d = MultiParagraphKt.findParagraphByIndex, c = DrawScope.drawText(textLayoutResult, brush, topLeft,
// ..., shadow, ..., blendMode) with its default mask (bit 4 = topLeft, 16 = shadow, 128 = blend mode
// left at the default).
package I0;

import java.util.List;

public final class A_2 {
    public static int d(int index, List paragraphInfos) {
        for (int i = 0; i < paragraphInfos.size(); i++) {
            o_2 info = (o_2) paragraphInfos.get(i);
            if (index >= info.startIndex && index < info.endIndex) return i;
        }
        return paragraphInfos.size() - 1;
    }

    /**
     * Only topLeft, shadow and blend mode are taken here, while Compose's DrawScope.drawText also
     * takes alpha, text decoration and draw style, which this stub has no parameters for.
     */
    public static void c(m0.DrawScope scope, TextLayoutResult result, k0.Brush brush, long topLeft, k0.Shadow shadow, int blendMode, int mask) {
        drawText(scope.nativeCanvas(), result, brush, (mask & 4) != 0 ? 0L : topLeft, (mask & 16) != 0 ? null : shadow,
                (mask & 128) != 0 ? drawscope.BlendMode.SrcOver : blendMode);
    }

    public static void drawText(android.graphics.Canvas canvas, TextLayoutResult result, k0.Brush brush, long topLeft, k0.Shadow shadow, int blendMode) {
        android.text.StaticLayout layout = result.layout;
        android.text.TextPaint paint = layout.getPaint();
        int color = paint.getColor();
        android.graphics.Shader shader = paint.getShader();
        android.graphics.BlendMode mode = paint.getBlendMode();
        float radius = paint.getShadowLayerRadius(), dx = paint.getShadowLayerDx(), dy = paint.getShadowLayerDy();
        int shadowColor = paint.getShadowLayerColor();
        try {
            if (brush != null) brush.applyTo(j0.b_2.pack(result.width(), result.height()), paint);
            if (shadow != null) shadow.applyTo(paint);
            paint.setBlendMode(drawscope.BlendMode.toAndroid(blendMode));
            int save = canvas.save();
            canvas.translate(j0.b_2.x(topLeft), j0.b_2.y(topLeft));
            layout.draw(canvas);
            canvas.restoreToCount(save);
        } finally {
            paint.setColor(color);
            paint.setShader(shader);
            paint.setBlendMode(mode);
            if (radius > 0f) paint.setShadowLayer(radius, dx, dy, shadowColor);
            else paint.clearShadowLayer();
        }
    }
}
