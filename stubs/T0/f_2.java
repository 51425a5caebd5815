// Stand-in for androidx.compose.ui.unit.Dp boxed (Jetpack Compose, not served here; short name
// T0.f_2): field i is the value in dp.
package T0;

public class f_2 {
    public final float i;

    public f_2(float value) {
        this.i = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && Float.compare(i, ((f_2) other).i) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(i);
    }

    @Override
    public String toString() {
        return unit.Dp.format(i);
    }
}
