// Stand-in for androidx.compose.ui.Modifier.Node (Jetpack Compose, not served here; short name d0.m):
// k = kind set of this node, l = aggregate kind set of the chain from here, n = next node in the
// chain. The Kotlin Modifier.Node extends it.
package d0;

public abstract class m {
    public int k;
    public int l;
    public m n;
    /** The layout node this modifier node is attached to, while attached. */
    public Object attachedNode;

    public void onAttach() {
    }

    public void onDetach() {
    }

    /** Attaches the node to a layout node (called by y0.D_2). */
    public void dispatchAttach(Object layoutNode) {
        attachedNode = layoutNode;
        onAttach();
    }

    /** Detaches the node from its layout node (called by y0.D_2). */
    public void dispatchDetach() {
        onDetach();
        attachedNode = null;
        afterDetach();
    }

    /** Work of the node class itself after the subclass's onDetach (the Kotlin Node cancels its scope). */
    protected void afterDetach() {
    }
}
