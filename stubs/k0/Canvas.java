// Stand-in for androidx.compose.ui.graphics.Canvas (Jetpack Compose, not served here); k0.a_2 draws
// it on an android.graphics.Canvas. i and c are the short names some callers use for translate and
// scale.
package k0;

public interface Canvas {
    void save();

    void restore();

    void saveLayer(j0.Rect bounds, paint.Paint paint);

    void translate(float dx, float dy);

    void scale(float sx, float sy);

    void i(float dx, float dy);

    void c(float sx, float sy);
}
