// Stand-in for androidx.core.view.ViewCompat.Api20Impl (AndroidX Core, not served here), short name
// u1.C_2: c() = requestApplyInsets.
package u1;

import android.view.View;

public final class C_2 {
    public static void c(View view) {
        view.requestApplyInsets();
    }
}
