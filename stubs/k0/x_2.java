// Stand-in for R8-merged Compose graphics helpers (Jetpack Compose, not served here; short name
// k0.x_2): c() = Paint(), d(x, y) = TransformOrigin(x, y).
package k0;

public final class x_2 {
    public static paint.Paint c() {
        return new paint.Paint();
    }

    public static long d(float pivotX, float pivotY) {
        return graphics.TransformOrigins.of(pivotX, pivotY);
    }
}
