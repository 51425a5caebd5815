// Stand-in for androidx.compose.ui.text.TextLayoutResult (Jetpack Compose, not served here; short
// name I0.F_2): size = the packed IntSize (width high 32 bits, height low). I0.TextLayoutResult is the
// full result.
package I0;

public class F_2 {
    public final long size;

    public F_2(long size) {
        this.size = size;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof F_2 && ((F_2) o).size == size && sameInput((F_2) o);
    }

    boolean sameInput(F_2 other) {
        return true;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(size);
    }
}
