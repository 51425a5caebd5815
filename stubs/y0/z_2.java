// Stand-in for androidx.compose.ui.node.LayoutNode.LayoutState (Jetpack Compose, not served here;
// short name y0.z_2).
package y0;

public enum z_2 {
    Measuring,
    LayingOut,
    Idle
}
