// Stand-in for androidx.compose.ui.graphics.drawscope.DrawTransform (Jetpack Compose, not served
// here) under the readable name the dots canvas uses; the same object as b.d_2.
package transform;

public interface DrawTransform extends b.d_2 {
    void scale(float scaleX, float scaleY, long pivot);
}
