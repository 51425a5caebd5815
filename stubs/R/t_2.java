// Stand-in for androidx.compose.runtime.ComposerImpl (Jetpack Compose, not served here; short name
// R.t_2). It runs composable code: groups are kept in a tree by call position (and key), each group
// keeps the values remembered in it in call order, and layout nodes (y0.D_2) are emitted into the
// node being built. Every body is run on each pass (nothing is skipped), so the "changed" answers only
// decide what the code recalculates. Short names as its callers use them: f/d = changed, h =
// changedInstance, N = shouldExecute, z = skipping, Q = skipToGroupEnd, V = startReplaceGroup,
// p(false) = endReplaceGroup, p(true) = endNode, K = rememberedValue, f0 = updateRememberedValue,
// T = compound key hash, l() = current composition locals, Y = startReusableNode, S_3 = inserting,
// k = createNode, i0 = useNode, b = apply.
package R;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class t_2 implements runtime.Composer {
    static final int NODE_KEY = 125;

    static final class Group {
        final int key;
        final Object dataKey;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> kids = new ArrayList<>();
        y0.D_2 node;
        int slotPos;
        int kidPos;
        boolean fresh;
        boolean skipped;

        Group(int key, Object dataKey) {
            this.key = key;
            this.dataKey = dataKey;
        }
    }

    private static final class NodeFrame {
        final y0.D_2 node;
        final ArrayList<y0.D_2> children;

        NodeFrame(y0.D_2 node, ArrayList<y0.D_2> children) {
            this.node = node;
            this.children = children;
        }
    }

    public long T;
    public boolean S_3;

    private final Group root = new Group(0, null);
    private Group cur = root;
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private final ArrayDeque<Long> hashes = new ArrayDeque<>();
    private final ArrayDeque<Boolean> inserting = new ArrayDeque<>();
    private final ArrayDeque<NodeFrame> nodes = new ArrayDeque<>();
    private y0.D_2 curNode;
    private ArrayList<y0.D_2> curChildren = new ArrayList<>();
    private r0_2 locals = new r0_2();
    private boolean composing;
    public float density = 1f;
    /** Uptime of the frame being composed; animations read it. */
    public long frameTimeMillis;

    public t_2() {
    }

    /** Values the host provides to the whole composition (LocalDensity, LocalContext...). */
    public void provideRoot(Object local, Object value) {
        locals = locals.plus(local, value);
        if (local == platform.CompositionLocals.LocalDensity && value instanceof unit.Density) density = ((unit.Density) value).density;
    }

    /**
     * Runs content (a (Composer, Int) -> Unit lambda) into the given root node: its emitted nodes
     * become the root's children. Remembered values from the previous pass are found by position.
     */
    public void compose(y0.D_2 rootNode, Object content) {
        if (composing) throw new IllegalStateException("Recursive composition");
        composing = true;
        frameTimeMillis = androidx.compose.runtime.Recomposer.frameTimeMillis();
        try {
            cur = root;
            root.slotPos = 0;
            root.kidPos = 0;
            groups.clear();
            nodes.clear();
            T = 0;
            S_3 = root.kids.isEmpty() && root.slots.isEmpty();
            curNode = rootNode;
            curChildren = new ArrayList<>();
            rootNode.density = density;
            if (content != null) androidx.compose.runtime.internal.Lambdas.invoke(content, this, 1);
            finishGroup(root);
            rootNode.setChildren(curChildren);
        } finally {
            composing = false;
        }
    }

    // ---- groups ----

    public void startGroup(int key, Object dataKey) {
        ArrayList<Group> kids = cur.kids;
        int p = cur.kidPos;
        Group g = null;
        if (p < kids.size() && kids.get(p).key == key && Objects.equals(kids.get(p).dataKey, dataKey)) {
            g = kids.get(p);
        } else if (dataKey != null) {
            // A keyed group (a list item) may have moved: look for it further on.
            for (int i = p + 1; i < kids.size(); i++) {
                Group k = kids.get(i);
                if (k.key == key && Objects.equals(k.dataKey, dataKey)) {
                    kids.remove(i);
                    kids.add(p, k);
                    g = k;
                    break;
                }
            }
        }
        if (g == null) {
            g = new Group(key, dataKey);
            g.fresh = true;
            kids.add(p, g);
        } else {
            g.fresh = false;
        }
        cur.kidPos = p + 1;
        groups.push(cur);
        hashes.push(T);
        inserting.push(S_3);
        cur = g;
        g.slotPos = 0;
        g.kidPos = 0;
        g.skipped = false;
        T = Long.rotateLeft(T, 3) ^ key ^ (dataKey == null ? 0 : dataKey.hashCode());
        S_3 = g.fresh;
    }

    public void endGroup() {
        finishGroup(cur);
        cur = groups.pop();
        T = hashes.pop();
        S_3 = inserting.pop();
    }

    private void finishGroup(Group g) {
        if (g.skipped) return;
        while (g.slots.size() > g.slotPos) g.slots.remove(g.slots.size() - 1);
        while (g.kids.size() > g.kidPos) {
            Group gone = g.kids.remove(g.kids.size() - 1);
            disposeGroup(gone);
        }
    }

    private void disposeGroup(Group g) {
        if (g.node != null) g.node.dispose();
        for (Object slot : g.slots) {
            if (slot instanceof androidx.compose.runtime.RememberObserver) ((androidx.compose.runtime.RememberObserver) slot).onForgotten();
        }
        for (Group k : g.kids) disposeGroup(k);
    }

    /** The nodes a skipped group emitted last time, handed on unchanged. */
    private void reemit(Group g) {
        if (g.node != null) {
            curChildren.add(g.node);
            return;
        }
        for (Group k : g.kids) reemit(k);
    }

    @Override
    public void startReplaceGroup(int key) {
        startGroup(key, null);
    }

    public void V(int key) {
        startGroup(key, null);
    }

    @Override
    public void end(boolean node) {
        if (node) endNode();
        else endGroup();
    }

    public void p(boolean node) {
        end(node);
    }

    @Override
    public boolean shouldExecute(int parametersChanged, boolean flags) {
        return true;
    }

    public boolean N(int parametersChanged, boolean flags) {
        return shouldExecute(parametersChanged, flags);
    }

    /** Whether the composer is skipping the current group: never, every body runs. */
    public boolean z() {
        return false;
    }

    @Override
    public void skipToGroupEnd() {
        for (int i = cur.kidPos; i < cur.kids.size(); i++) reemit(cur.kids.get(i));
        cur.slotPos = cur.slots.size();
        cur.kidPos = cur.kids.size();
        cur.skipped = true;
    }

    public void Q() {
        skipToGroupEnd();
    }

    // ---- slots ----

    /**
     * The value remembered at this position. While inserting (a new group) nothing is read: the
     * following updateRememberedValue appends the slot, as Compose's slot writer does.
     */
    @Override
    public Object rememberedValue() {
        if (S_3) return runtime.EmptyMarker.INSTANCE;
        if (cur.slotPos < cur.slots.size()) return cur.slots.get(cur.slotPos++);
        cur.slots.add(runtime.EmptyMarker.INSTANCE);
        cur.slotPos++;
        return runtime.EmptyMarker.INSTANCE;
    }

    @Override
    public void updateRememberedValue(Object value) {
        Object old = null;
        if (S_3) {
            cur.slots.add(cur.slotPos++, value);
        } else {
            old = cur.slots.set(cur.slotPos - 1, value);
        }
        if (old != value && old instanceof androidx.compose.runtime.RememberObserver) ((androidx.compose.runtime.RememberObserver) old).onForgotten();
        if (old != value && value instanceof androidx.compose.runtime.RememberObserver) ((androidx.compose.runtime.RememberObserver) value).onRemembered();
    }

    public Object K() {
        return rememberedValue();
    }

    public void f0(Object value) {
        updateRememberedValue(value);
    }

    @Override
    public boolean changed(Object value) {
        Object old = rememberedValue();
        if (old == runtime.EmptyMarker.INSTANCE || !Objects.equals(old, value)) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    @Override
    public boolean changed(boolean value) {
        return changed((Object) value);
    }

    @Override
    public boolean changed(int value) {
        return changed((Object) value);
    }

    @Override
    public boolean changed(float value) {
        return changed((Object) value);
    }

    @Override
    public boolean changed(long value) {
        return changed((Object) value);
    }

    @Override
    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        if (old != value) {
            updateRememberedValue(value);
            return true;
        }
        return false;
    }

    @Override
    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    @Override
    public boolean changedInt(int value) {
        return changed(value);
    }

    @Override
    public boolean changedLong(long value) {
        return changed(value);
    }

    @Override
    public boolean changedFloat(float value) {
        return changed(value);
    }

    public boolean f(Object value) {
        return changed(value);
    }

    public boolean d(int value) {
        return changed(value);
    }

    public boolean h(Object value) {
        return changedInstance(value);
    }

    // ---- composition locals ----

    @Override
    public Object consume(Object compositionLocal) {
        return locals.get(compositionLocal);
    }

    public r0_2 l() {
        return locals;
    }

    // ---- nodes ----

    public void Y() {
        startGroup(NODE_KEY, null);
    }

    public void k(y0.w_2 factory) {
        y0.D_2 node = factory.create();
        node.density = density;
        node.V = 1;
        cur.node = node;
        enterNode(node);
    }

    public void i0() {
        enterNode(cur.node);
    }

    private void enterNode(y0.D_2 node) {
        nodes.push(new NodeFrame(curNode, curChildren));
        curNode = node;
        curChildren = new ArrayList<>();
    }

    public void b(y0.d_2 setter, Object value) {
        setter.set(curNode, value);
    }

    private void endNode() {
        y0.D_2 node = curNode;
        node.setChildren(curChildren);
        NodeFrame frame = nodes.pop();
        curNode = frame.node;
        curChildren = frame.children;
        curChildren.add(node);
        endGroup();
    }

    /**
     * Emits one layout node with the given measure policy and modifier; children (a Runnable, may be
     * null) emit its child nodes. Returns the node.
     */
    public y0.D_2 emit(int key, Object measurePolicy, d0.n modifier, Object data, Runnable children) {
        startGroup(key, null);
        Y();
        if (S_3) k(y0.e_2.b);
        else i0();
        y0.D_2 node = curNode;
        b_2.q(this, y0.e_2.e, measurePolicy);
        b_2.q(this, y0.e_2.c, modifier == null ? d0.k_2.a : modifier);
        node.density = density;
        if (children != null) children.run();
        endNode();
        endGroup();
        return node;
    }

    /** A fresh composer for a sub-composition (BoxWithConstraints), sharing this one's locals. */
    public t_2 subcomposer(t_2 existing) {
        t_2 sub = existing != null ? existing : new t_2();
        sub.locals = locals;
        sub.density = density;
        return sub;
    }
}
