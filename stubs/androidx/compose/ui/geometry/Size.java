// Stand-in for androidx.compose.ui.geometry.Size (Jetpack Compose, not served here), as the Kotlin
// code uses it (width, height); Java code uses the packed long (j0.b_2).
package androidx.compose.ui.geometry;

public final class Size {
    private final float width;
    private final float height;

    public Size(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Size && ((Size) o).width == width && ((Size) o).height == height;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(width) * 31 + Float.hashCode(height);
    }

    @Override
    public String toString() {
        return "Size(" + width + ", " + height + ")";
    }
}
