// Stand-in for androidx.compose.ui.graphics.AndroidCanvas (Jetpack Compose, not served here; short
// name k0.a_2): the Compose canvas over the android.graphics.Canvas held in field a.
package k0;

public class a_2 implements Canvas {
    public android.graphics.Canvas a;

    public a_2() {
    }

    public a_2(android.graphics.Canvas canvas) {
        this.a = canvas;
    }

    @Override
    public void save() {
        a.save();
    }

    @Override
    public void restore() {
        a.restore();
    }

    @Override
    public void saveLayer(j0.Rect bounds, paint.Paint paint) {
        a.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, paint.paint);
    }

    @Override
    public void translate(float dx, float dy) {
        a.translate(dx, dy);
    }

    @Override
    public void scale(float sx, float sy) {
        a.scale(sx, sy);
    }

    @Override
    public void i(float dx, float dy) {
        translate(dx, dy);
    }

    @Override
    public void c(float sx, float sy) {
        scale(sx, sy);
    }
}
