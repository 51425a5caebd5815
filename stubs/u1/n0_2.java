// Stand-in for androidx.core.view.WindowInsetsCompat.Impl (AndroidX Core, not served here), short name
// u1.n0_2, over the framework WindowInsets: o() = isConsumed.
package u1;

import android.view.WindowInsets;

public class n0_2 {
    public final WindowInsets insets;

    public n0_2(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean o() {
        return insets == null || insets.isConsumed();
    }
}
