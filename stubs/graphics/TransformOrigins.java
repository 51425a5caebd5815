// Stand-in for androidx.compose.ui.graphics.TransformOrigin (Jetpack Compose, not served here): a
// long with the pivot fractions as float bits, x high, y low.
package graphics;

public final class TransformOrigins {
    public static final long Center = of(0.5f, 0.5f);

    public static long of(float pivotX, float pivotY) {
        return j0.b_2.pack(pivotX, pivotY);
    }
}
