// Stand-in for androidx.compose.ui.graphics.drawscope.DrawTransform (Jetpack Compose, not served
// here; short name b.d_2): n = scale(scaleX, scaleY, pivot).
package b;

public interface d_2 {
    void n(float scaleX, float scaleY, long pivot);
}
