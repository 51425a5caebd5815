// Stand-in for androidx.appcompat.view.SupportActionModeWrapper.CallbackWrapper (AppCompat, not served
// here), short name B3.e_2: i_2 = the framework callback, j = the context, l = the wrapped menus,
// k() = getActionModeWrapper (one framework wrapper per AppCompat action mode).
package B3;

import android.content.Context;
import android.view.ActionMode;

import java.util.ArrayList;

public final class e_2 {
    public final Object i_2;
    public final Object j;
    public final Object l;
    private final ArrayList<p.e_2> wrappers = new ArrayList<>();

    public e_2(Context context, ActionMode.Callback callback) {
        j = context;
        i_2 = callback;
        l = new w.P_2();
    }

    public p.e_2 k(p.a_2 mode) {
        for (p.e_2 wrapper : wrappers) {
            if (wrapper.wrapped == mode) {
                return wrapper;
            }
        }
        p.e_2 wrapper = new p.e_2((Context) j, mode);
        wrappers.add(wrapper);
        return wrapper;
    }
}
