// Stand-in for androidx.compose.ui.BiasAlignment (Jetpack Compose, not served here; short name d0.e_2):
// a two-dimensional alignment, -1 = start/top, 0 = centre, 1 = end/bottom.
package d0;

/**
 * Offset is round((space - size) / 2 × (1 + bias)); size 20 in space 100 at bias 0 gives 40.
 */
public final class e_2 {
    public final float horizontalBias;
    public final float verticalBias;

    public e_2(float horizontalBias, float verticalBias) {
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
    }

    public int alignX(int size, int space, boolean rtl) {
        float bias = rtl ? -horizontalBias : horizontalBias;
        return Math.round((space - size) / 2f * (1 + bias));
    }

    public int alignY(int size, int space) {
        return Math.round((space - size) / 2f * (1 + verticalBias));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e_2 && ((e_2) o).horizontalBias == horizontalBias && ((e_2) o).verticalBias == verticalBias;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(horizontalBias) * 31 + Float.hashCode(verticalBias);
    }
}
