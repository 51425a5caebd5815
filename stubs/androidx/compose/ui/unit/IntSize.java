// Stand-in for androidx.compose.ui.unit.IntSize (Jetpack Compose, not served here).
package androidx.compose.ui.unit;

/**
 * Width and height as plain ints; lacks Compose's "width x height" toString.
 */
public final class IntSize {
    private final int width;
    private final int height;

    public IntSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntSize && ((IntSize) o).width == width && ((IntSize) o).height == height;
    }

    @Override
    public int hashCode() {
        return width * 31 + height;
    }
}
