// Stand-in for androidx.core.view.OnApplyWindowInsetsListener (AndroidX Core, not served here), short
// name u1.o_2: e() = onApplyWindowInsets.
package u1;

import android.view.View;

public interface o_2 {
    q0_2 e(View view, q0_2 insets);
}
