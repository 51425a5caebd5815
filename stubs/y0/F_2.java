// Stand-in for androidx.compose.ui.node.LayoutNodeDrawScope (Jetpack Compose, not served here; short
// name y0.F_2): the draw scope of one area of a layout node; a() = drawContent().
package y0;

public class F_2 implements androidx.compose.ui.graphics.drawscope.ContentDrawScope {
    public final F1.t_2 context;
    public final float density;
    private final Runnable content;

    public F_2(android.graphics.Canvas canvas, float width, float height, float density, Runnable content) {
        this.context = new F1.t_2(new k0.a_2(canvas), j0.b_2.pack(width, height));
        this.density = density;
        this.content = content;
    }

    @Override
    public float A(float dp) {
        return dp * density;
    }

    @Override
    public F1.t_2 getDrawContext() {
        return context;
    }

    @Override
    public void drawContent() {
        if (content != null) content.run();
    }

    public void a() {
        drawContent();
    }

    @Override
    public androidx.compose.ui.geometry.Size getSize() {
        long s = context.J();
        return new androidx.compose.ui.geometry.Size(j0.b_2.x(s), j0.b_2.y(s));
    }
}
