// Stand-in for the setter function type of androidx.compose.ui.node.ComposeUiNode (Jetpack Compose,
// not served here; short name y0.d_2): node.set(value).
package y0;

public interface d_2 {
    void set(D_2 node, Object value);
}
