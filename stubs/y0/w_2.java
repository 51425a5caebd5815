// Stand-in for the constructor function type of androidx.compose.ui.node.ComposeUiNode (Jetpack
// Compose, not served here; short name y0.w_2): makes a new layout node.
package y0;

public interface w_2 {
    D_2 create();
}
