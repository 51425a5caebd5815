// Stand-in for androidx.core.view.ViewCompat (AndroidX Core, not served here), short name u1.M_2:
// a = the weak map of view animators, a(View) = animate(view).
package u1;

import android.view.View;

import java.util.WeakHashMap;

public final class M_2 {
    public static final WeakHashMap<View, P_2> a = new WeakHashMap<>();

    public static P_2 a(View view) {
        P_2 animator = a.get(view);
        if (animator == null) {
            animator = new P_2(view);
            a.put(view, animator);
        }
        return animator;
    }
}
