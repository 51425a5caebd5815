// Stand-in for androidx.compose.ui.node.DelegatableNodeKt helpers (Jetpack Compose, not served here;
// short name y0.j_2): r = requireCoordinator(node, kind), e = pop the next node of a traversal stack.
package y0;

public final class j_2 {
    /** The coordinates of the layout node the modifier node is attached to (the node itself here). */
    public static Object r(l_2 node, int kind) {
        return node instanceof d0.m ? ((d0.m) node).attachedNode : null;
    }

    public static d0.m e(T.e_2 stack) {
        if (stack == null || stack.k == 0) return null;
        return (d0.m) stack.removeLast();
    }
}
