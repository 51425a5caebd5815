// Stand-in for androidx.compose.ui.node.DelegatableNode (Jetpack Compose, not served here; short name y0.h_2).
package y0;

public interface h_2 {
}
