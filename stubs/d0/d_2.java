// Stand-in for androidx.compose.ui.BiasAlignment.Vertical (Jetpack Compose, not served here; short
// name d0.d_2): -1 = top, 0 = centre, 1 = bottom.
package d0;

public final class d_2 {
    public final float bias;

    public d_2(float bias) {
        this.bias = bias;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d_2 && ((d_2) o).bias == bias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(bias);
    }
}
