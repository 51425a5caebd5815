// Stand-in for androidx.compose.ui.node.GlobalPositionAwareModifierNode (Jetpack Compose, not served
// here; short name y0.l_2): N = onGloballyPositioned(coordinates).
package y0;

public interface l_2 extends h_2 {
    void N(Object coordinates);
}
