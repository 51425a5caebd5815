// Stand-in for androidx.core.view.WindowInsetsCompat (AndroidX Core, not served here), short name
// u1.q0_2: a = its implementation, d() = getSystemWindowInsetTop.
package u1;

import android.view.WindowInsets;

import java.util.Objects;

public class q0_2 {
    public final n0_2 a;

    public q0_2(WindowInsets insets) {
        a = new n0_2(insets);
    }

    public int d() {
        return a.insets == null ? 0 : a.insets.getInsets(WindowInsets.Type.systemBars()).top;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof q0_2 && Objects.equals(a.insets, ((q0_2) o).a.insets);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a.insets);
    }
}
