// Stand-in for androidx.compose.ui.graphics.Shadow (Jetpack Compose, not served here).
package k0;

public final class Shadow {
    public final long color;
    public final long offset;
    public final float blurRadius;

    public Shadow(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    /** Sets this shadow on a framework paint (blur 0 clears it, as Android needs a radius > 0). */
    public void applyTo(android.graphics.Paint paint) {
        if (blurRadius > 0f) {
            paint.setShadowLayer(blurRadius, j0.b_2.x(offset), j0.b_2.y(offset), Color.toArgb(color));
        } else {
            paint.clearShadowLayer();
        }
    }
}
