// Stand-in for androidx.compose.ui.node.LayoutNode (Jetpack Compose, not served here; short name
// y0.D_2): a node of the UI tree the composition emits. It measures itself through its modifier
// elements (androidx.compose.ui.node.Elements) and its measure policy, places its children, draws
// on an android.graphics.Canvas and finds the click target under a point. The short members are the
// internals a decompiled tree walk reads: V = attach count, M.d = layout state, L.f = head of the
// Modifier.Node chain, U = needs a position callback, W = deactivated, o()/p() = measure/layout
// pending, H() = placed, w() = children.
package y0;

import androidx.compose.ui.node.Elements;

import java.util.ArrayList;
import java.util.List;

public class D_2 {
    /** Policies that draw something of their own under the children (text, for instance). */
    public interface ContentDrawer {
        void drawContent(D_2 node, android.graphics.Canvas canvas, float left, float top, float width, float height);
    }

    /** Policies that clip their children to the node (a scrolling list). */
    public interface ClipsChildren {
    }

    /** Policies that scroll on a vertical drag. */
    public interface Scrollable {
        /** Scrolls by dy pixels (positive = content moves up); returns the distance consumed. */
        float scrollBy(D_2 node, float dy);

        void setScrollInProgress(boolean inProgress);
    }

    public static final class Delegate {
        public z_2 d = z_2.Idle;
    }

    public static final class Nodes {
        public d0.m f;
    }

    public int V;
    public final Delegate M = new Delegate();
    public final Nodes L = new Nodes();
    public boolean U;
    public boolean W;

    private final T.e_2 children = new T.e_2(new D_2[16]);
    public Object measurePolicy;
    public R.r0_2 locals;
    public int compositeKeyHash;
    public float density = 1f;
    public boolean rtl;

    public int x;
    public int y;
    public int width;
    public int height;
    public boolean placed;
    private boolean measurePending = true;

    private List<Object> elements = new ArrayList<>();
    private int[] levelW = new int[1];
    private int[] levelH = new int[1];
    private int[] boxX = new int[1];
    private int[] boxY = new int[1];
    private layout.LayoutResult result;

    public boolean o() {
        return measurePending;
    }

    /**
     * Layout pending here is the same flag as measure pending, so a node is never reported as
     * needing layout without also needing measurement; Compose's LayoutNode tracks layoutPending
     * separately.
     */
    public boolean p() {
        return measurePending;
    }

    public boolean H() {
        return placed;
    }

    public T.e_2 w() {
        return children;
    }

    public List<D_2> childList() {
        ArrayList<D_2> list = new ArrayList<>(children.k);
        for (int i = 0; i < children.k; i++) list.add((D_2) children.i_2[i]);
        return list;
    }

    public void setChildren(List<D_2> newChildren) {
        children.clear();
        for (D_2 c : newChildren) {
            c.V = V;
            children.b(c);
        }
        measurePending = true;
    }

    public void setMeasurePolicy(Object policy) {
        measurePolicy = policy;
        measurePending = true;
    }

    public void setModifier(d0.n newModifier) {
        d0.n m = newModifier == null ? d0.k_2.a : newModifier;
        // Modifier.Nodes leaving the chain are detached, new ones attached.
        List<Object> old = elements;
        List<Object> now = m.elements();
        for (Object e : old) {
            if (e instanceof Elements.NodeElement && !now.contains(e)) {
                ((Elements.NodeElement) e).node.dispatchDetach();
            }
        }
        d0.m head = null, prev = null;
        for (Object e : now) {
            if (e instanceof Elements.NodeElement) {
                d0.m node = ((Elements.NodeElement) e).node;
                if (!old.contains(e)) {
                    node.dispatchAttach(this);
                }
                if (prev == null) head = node;
                else prev.n = node;
                prev = node;
            }
        }
        L.f = head;
        elements = new ArrayList<>(now);
        measurePending = true;
    }

    /** Detaches the modifier nodes of this subtree (the node left the composition). */
    public void dispose() {
        for (Object e : elements) {
            if (e instanceof Elements.NodeElement && ((Elements.NodeElement) e).node.attachedNode == this) {
                ((Elements.NodeElement) e).node.dispatchDetach();
            }
        }
        for (D_2 c : childList()) c.dispose();
        V = 0;
    }

    // ---- measuring ----

    private int px(float dp) {
        return Math.round(dp * density);
    }

    /** Measures this node under the constraints; sets width and height. */
    public D_2 measure(long constraints) {
        int n = elements.size();
        levelW = new int[n + 1];
        levelH = new int[n + 1];
        boxX = new int[n + 1];
        boxY = new int[n + 1];
        M.d = z_2.Measuring;
        measureLevel(0, constraints);
        width = levelW[0];
        height = levelH[0];
        for (int i = 0; i < n; i++) {
            Object e = elements.get(i);
            int dx = 0, dy = 0;
            if (e instanceof Elements.Padding) {
                Elements.Padding p = (Elements.Padding) e;
                dx = px(rtl ? p.end : p.start);
                dy = px(p.top);
            } else if (levelW[i + 1] != levelW[i] || levelH[i + 1] != levelH[i]) {
                // Content smaller or larger than the box it must fill is centred in it.
                dx = (levelW[i] - levelW[i + 1]) / 2;
                dy = (levelH[i] - levelH[i + 1]) / 2;
            }
            boxX[i + 1] = boxX[i] + dx;
            boxY[i + 1] = boxY[i] + dy;
        }
        // Placement runs inside measure, straight after sizing. In Compose, a LayoutNode is
        // measured and then placed in a separate pass when its parent places it.
        M.d = z_2.LayingOut;
        if (result != null) result.placeChildren(new layout.LayoutScope(this, density, rtl));
        M.d = z_2.Idle;
        measurePending = false;
        return this;
    }

    private void measureLevel(int i, long c) {
        int w, h;
        if (i == elements.size()) {
            Object policy = measurePolicy;
            if (policy instanceof w0.A_2) {
                for (D_2 child : childList()) child.placed = false;
                result = ((w0.A_2) policy).measure(new layout.LayoutScope(this, density, rtl), childList(), c);
                w = unit.Constraints.constrainWidth(c, result.width);
                h = unit.Constraints.constrainHeight(c, result.height);
            } else {
                result = null;
                w = unit.Constraints.minWidth(c);
                h = unit.Constraints.minHeight(c);
            }
        } else {
            Object e = elements.get(i);
            if (e instanceof Elements.Padding) {
                Elements.Padding p = (Elements.Padding) e;
                int hor = px(p.start) + px(p.end), ver = px(p.top) + px(p.bottom);
                measureLevel(i + 1, unit.Constraints.offset(c, hor, ver));
                w = unit.Constraints.constrainWidth(c, levelW[i + 1] + hor);
                h = unit.Constraints.constrainHeight(c, levelH[i + 1] + ver);
            } else if (e instanceof Elements.Size || e instanceof Elements.Fill) {
                long inner = e instanceof Elements.Size ? sizeConstraints((Elements.Size) e, c) : fillConstraints((Elements.Fill) e, c);
                measureLevel(i + 1, inner);
                w = unit.Constraints.constrainWidth(inner, levelW[i + 1]);
                h = unit.Constraints.constrainHeight(inner, levelH[i + 1]);
            } else {
                measureLevel(i + 1, c);
                w = levelW[i + 1];
                h = levelH[i + 1];
            }
        }
        levelW[i] = w;
        levelH[i] = h;
    }

    private long sizeConstraints(Elements.Size s, long c) {
        int minW = Float.isNaN(s.minWidth) ? 0 : px(s.minWidth);
        int maxW = Float.isNaN(s.maxWidth) ? unit.Constraints.Infinity : px(s.maxWidth);
        int minH = Float.isNaN(s.minHeight) ? 0 : px(s.minHeight);
        int maxH = Float.isNaN(s.maxHeight) ? unit.Constraints.Infinity : px(s.maxHeight);
        if (s.enforceIncoming) {
            int cMinW = unit.Constraints.minWidth(c), cMaxW = unit.Constraints.maxWidth(c);
            int cMinH = unit.Constraints.minHeight(c), cMaxH = unit.Constraints.maxHeight(c);
            minW = Float.isNaN(s.minWidth) ? cMinW : Math.max(cMinW, Math.min(cMaxW, minW));
            maxW = Float.isNaN(s.maxWidth) ? cMaxW : Math.max(minW, Math.min(cMaxW, maxW));
            minH = Float.isNaN(s.minHeight) ? cMinH : Math.max(cMinH, Math.min(cMaxH, minH));
            maxH = Float.isNaN(s.maxHeight) ? cMaxH : Math.max(minH, Math.min(cMaxH, maxH));
        }
        return unit.Constraints.make(minW, Math.max(minW, maxW), minH, Math.max(minH, maxH));
    }

    private static long fillConstraints(Elements.Fill f, long c) {
        int minW = unit.Constraints.minWidth(c), maxW = unit.Constraints.maxWidth(c);
        int minH = unit.Constraints.minHeight(c), maxH = unit.Constraints.maxHeight(c);
        if (f.direction != 1 && maxW != unit.Constraints.Infinity) {
            int w = Math.max(minW, Math.min(maxW, Math.round(maxW * f.fraction)));
            minW = w;
            maxW = w;
        }
        if (f.direction != 0 && maxH != unit.Constraints.Infinity) {
            int h = Math.max(minH, Math.min(maxH, Math.round(maxH * f.fraction)));
            minH = h;
            maxH = h;
        }
        return unit.Constraints.make(minW, maxW, minH, maxH);
    }

    /** The Align element of this node, for a Box parent. */
    public d0.e_2 boxAlignment() {
        for (Object e : elements) {
            if (e instanceof Elements.Align) return ((Elements.Align) e).alignment;
        }
        return null;
    }

    public int contentLeft() {
        return boxX[elements.size()];
    }

    public int contentTop() {
        return boxY[elements.size()];
    }

    // ---- drawing ----

    /** Draws this node with its origin at the canvas origin. */
    public void draw(android.graphics.Canvas canvas) {
        if (levelW.length != elements.size() + 1) return;
        drawLevel(canvas, 0);
    }

    private void drawLevel(android.graphics.Canvas canvas, int i) {
        int n = elements.size();
        if (i == n) {
            if (measurePolicy instanceof ContentDrawer) {
                ((ContentDrawer) measurePolicy).drawContent(this, canvas, boxX[n], boxY[n], levelW[n], levelH[n]);
            }
            boolean clip = measurePolicy instanceof ClipsChildren;
            int save = canvas.save();
            if (clip) canvas.clipRect(boxX[n], boxY[n], boxX[n] + levelW[n], boxY[n] + levelH[n]);
            for (D_2 child : childList()) {
                if (!child.placed) continue;
                float cx = boxX[n] + child.x, cy = boxY[n] + child.y;
                if (clip && (cy > boxY[n] + levelH[n] || cy + child.height < boxY[n])) continue;
                int s = canvas.save();
                canvas.translate(cx, cy);
                child.draw(canvas);
                canvas.restoreToCount(s);
            }
            canvas.restoreToCount(save);
            return;
        }
        Object e = elements.get(i);
        float left = boxX[i], top = boxY[i], w = levelW[i], h = levelH[i];
        if (e instanceof Elements.Layer) {
            Elements.Layer layer = (Elements.Layer) e;
            graphics.Transform t = new graphics.Transform();
            if (layer.shape != null) {
                t.shape = layer.shape;
                t.clip = layer.clip;
            }
            if (layer.block != null) androidx.compose.runtime.internal.Lambdas.invoke(layer.block, t);
            int save = canvas.save();
            float pivotX = left + w * j0.b_2.x(t.transformOrigin), pivotY = top + h * j0.b_2.y(t.transformOrigin);
            canvas.translate(t.translationX, t.translationY);
            if (t.rotationZ != 0f) canvas.rotate(t.rotationZ, pivotX, pivotY);
            canvas.scale(t.scaleX, t.scaleY, pivotX, pivotY);
            if (t.alpha < 1f || t.layerMode == 1 || t.compositingStrategy != drawscope.BlendMode.SrcOver) {
                android.graphics.Paint p = new android.graphics.Paint();
                p.setAlpha(Math.round(Math.max(0f, Math.min(1f, t.alpha)) * 255));
                p.setBlendMode(drawscope.BlendMode.toAndroid(t.compositingStrategy));
                canvas.saveLayer(left, top, left + w, top + h, p);
            }
            if (t.clip && t.shape != null) {
                android.graphics.Path path = t.shape.createOutline(w, h, density);
                path.offset(left, top);
                canvas.clipPath(path);
            } else if (t.clip) {
                canvas.clipRect(left, top, left + w, top + h);
            }
            drawLevel(canvas, i + 1);
            canvas.restoreToCount(save);
        } else if (e instanceof Elements.DrawBehind) {
            int save = canvas.save();
            canvas.translate(left, top);
            androidx.compose.runtime.internal.Lambdas.invoke(((Elements.DrawBehind) e).onDraw, new F_2(canvas, w, h, density, null));
            canvas.restoreToCount(save);
            drawLevel(canvas, i + 1);
        } else if (e instanceof Elements.NodeElement && ((Elements.NodeElement) e).node instanceof Elements.DrawHook) {
            int save = canvas.save();
            canvas.translate(left, top);
            final int next = i + 1;
            ((Elements.DrawHook) ((Elements.NodeElement) e).node).drawWith(new F_2(canvas, w, h, density, () -> {
                int s = canvas.save();
                canvas.translate(-left, -top);
                drawLevel(canvas, next);
                canvas.restoreToCount(s);
            }));
            canvas.restoreToCount(save);
        } else if (e instanceof Elements.Blur && ((Elements.Blur) e).radius > 0f && android.os.Build.VERSION.SDK_INT >= 31
                && canvas.isHardwareAccelerated()) {
            // As Compose does: the content goes into a RenderNode with a blur RenderEffect. Only a
            // hardware canvas can draw one; on a software canvas the content is drawn sharp.
            float r = ((Elements.Blur) e).radius * density;
            android.graphics.RenderNode node = new android.graphics.RenderNode("blur");
            node.setPosition(0, 0, (int) Math.ceil(left + w + 2 * r), (int) Math.ceil(top + h + 2 * r));
            android.graphics.RecordingCanvas recording = node.beginRecording();
            try {
                drawLevel(recording, i + 1);
            } finally {
                node.endRecording();
            }
            node.setRenderEffect(android.graphics.RenderEffect.createBlurEffect(r, r, android.graphics.Shader.TileMode.DECAL));
            canvas.drawRenderNode(node);
        } else {
            // Padding, size, alignment and clicks draw nothing of their own.
            drawLevel(canvas, i + 1);
        }
    }

    // ---- input ----

    /** The click element under (px, py) in this node's coordinates, deepest node first. */
    public Elements.Click findClick(float px, float py) {
        if (px < 0 || py < 0 || px >= width || py >= height) return null;
        int n = elements.size();
        List<D_2> kids = childList();
        for (int k = kids.size() - 1; k >= 0; k--) {
            D_2 child = kids.get(k);
            if (!child.placed) continue;
            Elements.Click c = child.findClick(px - boxX[n] - child.x, py - boxY[n] - child.y);
            if (c != null) return c;
        }
        for (int i = n - 1; i >= 0; i--) {
            Object e = elements.get(i);
            if (e instanceof Elements.Click && px >= boxX[i] && py >= boxY[i] && px < boxX[i] + levelW[i] && py < boxY[i] + levelH[i]) {
                return (Elements.Click) e;
            }
        }
        return null;
    }

    /** The innermost scrollable node under (px, py) in this node's coordinates. */
    public D_2 findScrollable(float px, float py) {
        if (px < 0 || py < 0 || px >= width || py >= height) return null;
        int n = elements.size();
        List<D_2> kids = childList();
        for (int k = kids.size() - 1; k >= 0; k--) {
            D_2 child = kids.get(k);
            if (!child.placed) continue;
            D_2 s = child.findScrollable(px - boxX[n] - child.x, py - boxY[n] - child.y);
            if (s != null) return s;
        }
        return measurePolicy instanceof Scrollable ? this : null;
    }

    @Override
    public String toString() {
        return "LayoutNode(" + (measurePolicy == null ? "?" : measurePolicy.getClass().getSimpleName()) + ", " + width + "x" + height + " at " + x + "," + y + ", children=" + children.k + ")";
    }
}
