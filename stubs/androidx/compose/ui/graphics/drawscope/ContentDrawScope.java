// Stand-in for androidx.compose.ui.graphics.drawscope.ContentDrawScope (Jetpack Compose, not served
// here): a draw scope that can draw the content it wraps.
package androidx.compose.ui.graphics.drawscope;

public interface ContentDrawScope extends m0.DrawScope {
    void drawContent();

    androidx.compose.ui.geometry.Size getSize();
}
