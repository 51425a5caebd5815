// Stand-in for androidx.compose.ui.graphics.Shape (Jetpack Compose, not served here): the outline
// of an area, as a path in its coordinates.
package androidx.compose.ui.graphics;

public interface Shape {
    android.graphics.Path createOutline(float width, float height, float density);
}
