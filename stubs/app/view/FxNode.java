// Stand-in for androidx.compose.ui.platform.AndroidComposeView (Jetpack Compose, not served here) under
// the name the app's decompiled code gives it: the owner of a composed layout-node tree inside a host
// view. Live owners are listed in activeNodes; showLayoutBounds makes the host outline every node.
package app.view;

public class FxNode {
    public static final app.collection.NodeList activeNodes = new app.collection.NodeList();
    public static Class cachedClass;

    private final y0.D_2 root;
    private final android.view.View view;
    private boolean showLayoutBounds;

    public FxNode(y0.D_2 root, android.view.View view) {
        this.root = root;
        this.view = view;
        this.showLayoutBounds = FxDebugFlags.readLayoutBoundsFlag();
    }

    public y0.D_2 getRoot() {
        return root;
    }

    public boolean getShowLayoutBounds() {
        return showLayoutBounds;
    }

    public void setShowLayoutBounds(boolean show) {
        showLayoutBounds = show;
    }

    public void attach() {
        synchronized (activeNodes) {
            activeNodes.add(this);
        }
    }

    public void detach() {
        synchronized (activeNodes) {
            activeNodes.remove(this);
        }
    }

    /** Draws the tree again (after the layout-bounds setting changed). */
    public static void invalidateTree(y0.D_2 root) {
        synchronized (activeNodes) {
            for (int i = 0; i < activeNodes.size; i++) {
                FxNode node = (FxNode) activeNodes.items[i];
                if (node.root == root) node.view.postInvalidate();
            }
        }
    }

    /** Outlines every placed node (layout bounds) on the canvas. */
    public void drawLayoutBounds(android.graphics.Canvas canvas) {
        if (!showLayoutBounds) return;
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        paint.setColor(0xFFFF4081);
        outline(canvas, root, 0, 0, paint);
    }

    private static void outline(android.graphics.Canvas canvas, y0.D_2 node, float x, float y, android.graphics.Paint paint) {
        canvas.drawRect(x, y, x + node.width, y + node.height, paint);
        for (y0.D_2 child : node.childList()) {
            if (child.placed) outline(canvas, child, x + node.contentLeft() + child.x, y + node.contentTop() + child.y, paint);
        }
    }
}
