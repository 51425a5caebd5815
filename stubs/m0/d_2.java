// Stand-in for androidx.compose.ui.graphics.drawscope.DrawScope (Jetpack Compose, not served here)
// under the short name a graphics-layer record block receives; see m0.DrawScope.
package m0;

public interface d_2 {
}
