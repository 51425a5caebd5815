// Stand-in for androidx.compose.ui.graphics.drawscope.DrawContext (Jetpack Compose, not served here):
// the canvas a draw scope draws on, the size of the area and the transform acting on the canvas.
package drawing;

public class DrawContext {
    public k0.a_2 canvasImpl;
    public long size;
    public final transform.DrawTransform transform;

    public DrawContext(k0.a_2 canvas, long size) {
        this.canvasImpl = canvas;
        this.size = size;
        this.transform = new Transform(this);
    }

    public k0.Canvas canvas() {
        return canvasImpl;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    static final class Transform implements transform.DrawTransform {
        final DrawContext context;

        Transform(DrawContext context) {
            this.context = context;
        }

        @Override
        public void scale(float scaleX, float scaleY, long pivot) {
            context.canvasImpl.a.scale(scaleX, scaleY, j0.b_2.x(pivot), j0.b_2.y(pivot));
        }

        @Override
        public void n(float scaleX, float scaleY, long pivot) {
            scale(scaleX, scaleY, pivot);
        }
    }
}
