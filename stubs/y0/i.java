// Stand-in for androidx.compose.ui.node.DelegatingNode (Jetpack Compose, not served here; short name
// y0.i): x = the first of the nodes it delegates to (linked through d0.m.n).
package y0;

public abstract class i extends d0.m implements h_2 {
    public d0.m x;
}
