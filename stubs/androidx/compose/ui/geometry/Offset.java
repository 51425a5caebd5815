// Stand-in for androidx.compose.ui.geometry.Offset (Jetpack Compose, not served here), as the Kotlin
// code uses it (x, y); Java code uses the packed long (j0.b_2).
package androidx.compose.ui.geometry;

public final class Offset {
    private final float x;
    private final float y;

    public Offset(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Offset && ((Offset) o).x == x && ((Offset) o).y == y;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(x) * 31 + Float.hashCode(y);
    }

    @Override
    public String toString() {
        return "Offset(" + x + ", " + y + ")";
    }
}
