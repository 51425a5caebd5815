// Stand-in for androidx.compose.ui.graphics.drawscope.DrawContext (Jetpack Compose, not served here)
// under its short name: y() = canvas, J() = size, b0(size) = set size, j = transform.
package F1;

public class t_2 extends drawing.DrawContext {
    public final Object j;

    public t_2(k0.a_2 canvas, long size) {
        super(canvas, size);
        this.j = transform;
    }

    public k0.Canvas y() {
        return canvasImpl;
    }

    public long J() {
        return getSize();
    }

    public void b0(long size) {
        setSize(size);
    }
}
