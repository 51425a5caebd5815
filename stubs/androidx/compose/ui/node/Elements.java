// Stand-in for the modifier elements of Jetpack Compose (not served here) that the app's modifiers
// use: padding, size/fill, alignment in a Box, graphics layer, blur, clicks, drawing, and a
// Modifier.Node. The layout node (y0.D_2) measures, draws and hit-tests with them.
package androidx.compose.ui.node;

public final class Elements {
    /** Padding in dp. */
    public static final class Padding {
        public final float start, top, end, bottom;

        public Padding(float start, float top, float end, float bottom) {
            this.start = start;
            this.top = top;
            this.end = end;
            this.bottom = bottom;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Padding)) return false;
            Padding p = (Padding) o;
            return p.start == start && p.top == top && p.end == end && p.bottom == bottom;
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(start, top, end, bottom);
        }
    }

    /** Size bounds in dp (NaN = not given); enforceIncoming keeps them inside the incoming constraints. */
    public static final class Size {
        public final float minWidth, maxWidth, minHeight, maxHeight;
        public final boolean enforceIncoming;

        public Size(float minWidth, float maxWidth, float minHeight, float maxHeight, boolean enforceIncoming) {
            this.minWidth = minWidth;
            this.maxWidth = maxWidth;
            this.minHeight = minHeight;
            this.maxHeight = maxHeight;
            this.enforceIncoming = enforceIncoming;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Size)) return false;
            Size s = (Size) o;
            return Float.compare(s.minWidth, minWidth) == 0 && Float.compare(s.maxWidth, maxWidth) == 0
                    && Float.compare(s.minHeight, minHeight) == 0 && Float.compare(s.maxHeight, maxHeight) == 0 && s.enforceIncoming == enforceIncoming;
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(minWidth, maxWidth, minHeight, maxHeight, enforceIncoming);
        }
    }

    /** fillMaxWidth/Height/Size: direction 0 = width, 1 = height, 2 = both. */
    public static final class Fill {
        public final int direction;
        public final float fraction;

        public Fill(int direction, float fraction) {
            this.direction = direction;
            this.fraction = fraction;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Fill && ((Fill) o).direction == direction && ((Fill) o).fraction == fraction;
        }

        @Override
        public int hashCode() {
            return direction * 31 + Float.hashCode(fraction);
        }
    }

    /** BoxScope.align: where the child sits in its Box. */
    public static final class Align {
        public final d0.e_2 alignment;

        public Align(d0.e_2 alignment) {
            this.alignment = alignment;
        }
    }

    /**
     * graphicsLayer: either a block run on a GraphicsLayerScope (graphics.Transform) at draw time, or
     * fixed values (a clip shape).
     */
    public static final class Layer {
        public final Object block;
        public final androidx.compose.ui.graphics.Shape shape;
        public final boolean clip;

        public Layer(Object block, androidx.compose.ui.graphics.Shape shape, boolean clip) {
            this.block = block;
            this.shape = shape;
            this.clip = clip;
        }
    }

    /** blur(radius) in dp. */
    public static final class Blur {
        public final float radius;

        public Blur(float radius) {
            this.radius = radius;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Blur && ((Blur) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return Float.hashCode(radius);
        }
    }

    /** clickable / combinedClickable: () -> Unit lambdas, onLongClick may be null. */
    public static final class Click {
        public final Object onClick;
        public final Object onLongClick;

        public Click(Object onClick, Object onLongClick) {
            this.onClick = onClick;
            this.onLongClick = onLongClick;
        }
    }

    /** drawBehind: onDraw receives a DrawScope (y0.F_2) of the area. */
    public static final class DrawBehind {
        public final Object onDraw;

        public DrawBehind(Object onDraw) {
            this.onDraw = onDraw;
        }
    }

    /** A Modifier.Node placed in the chain; if it draws (DrawHook) it wraps the content's drawing. */
    public static final class NodeElement {
        public final d0.m node;

        public NodeElement(d0.m node) {
            this.node = node;
        }
    }

    /** Java side of DrawModifierNode: draw the wrapped content through the scope. */
    public interface DrawHook {
        void drawWith(androidx.compose.ui.graphics.drawscope.ContentDrawScope scope);
    }

    /** A node that asks for its area to be drawn again (DrawModifierNode.invalidateDraw). */
    public static void invalidateDraw(d0.m node) {
        androidx.compose.runtime.Recomposer.requestFrame();
    }
}
