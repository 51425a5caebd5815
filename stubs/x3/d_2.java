// Stand-in for androidx.compose.foundation.shape.RoundedCornerShapeKt (Jetpack Compose, not served
// here; short name x3.d_2): a(radius) = RoundedCornerShape(radius dp).
package x3;

public final class d_2 {
    public static androidx.compose.ui.graphics.Shape a(final float radiusDp) {
        return (width, height, density) -> {
            android.graphics.Path path = new android.graphics.Path();
            float r = Math.min(radiusDp * density, Math.min(width, height) / 2f);
            path.addRoundRect(0f, 0f, width, height, r, r, android.graphics.Path.Direction.CW);
            return path;
        };
    }
}
