// Stand-in for androidx.compose.ui.node.LayoutNode's invalidation part (Jetpack Compose, not served
// here) under the name the app's decompiled code gives it: its parent, snapshot, attach state and
// layout-delegate state, and the static invalidateMeasure / invalidateLayout requests.
package app.node;

public class TreeNode {
    public static final class Owner {
        public boolean dataFlowListeners;
    }

    public static final class SubNode {
        public boolean measureInfo;
    }

    public static final class NodeState {
        public boolean measurePending;
        public boolean layoutPending;
        public final Owner owner = new Owner();
        public SubNode subNode;
    }

    public TreeNode parent;
    public Object currentSnapshot;
    public boolean isAttached;
    public final NodeState nodeState = new NodeState();

    /** requestRemeasure: marks the node (and so its layout) to be measured again. */
    public static void invalidateMeasure(TreeNode node, boolean forceRequest, int mask) {
        node.nodeState.measurePending = true;
        node.nodeState.layoutPending = true;
        androidx.compose.runtime.Recomposer.requestFrame();
    }

    /** requestRelayout: marks the node to be laid out again. */
    public static void invalidateLayout(TreeNode node, boolean forceRequest, int mask) {
        node.nodeState.layoutPending = true;
        androidx.compose.runtime.Recomposer.requestFrame();
    }
}
