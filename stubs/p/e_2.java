// Stand-in for androidx.appcompat.view.SupportActionModeWrapper (AppCompat, not served here), short
// name p.e_2: a framework ActionMode that hands every call to the wrapped AppCompat action mode.
package p;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public class e_2 extends ActionMode {
    public final Context context;
    public final a_2 wrapped;

    public e_2(Context context, a_2 mode) {
        this.context = context;
        wrapped = mode;
    }

    @Override public void setTitle(CharSequence title) { wrapped.setTitle(title); }
    @Override public void setTitle(int resId) { wrapped.setTitle(resId); }
    @Override public void setSubtitle(CharSequence subtitle) { wrapped.setSubtitle(subtitle); }
    @Override public void setSubtitle(int resId) { wrapped.setSubtitle(resId); }
    @Override public void setCustomView(View view) { wrapped.setCustomView(view); }
    @Override public void invalidate() { wrapped.invalidate(); }
    @Override public void finish() { wrapped.finish(); }
    @Override public CharSequence getTitle() { return wrapped.getTitle(); }
    @Override public CharSequence getSubtitle() { return wrapped.getSubtitle(); }
    @Override public View getCustomView() { return wrapped.getCustomView(); }
    @Override public MenuInflater getMenuInflater() { return wrapped.getMenuInflater(); }

    @Override
    public Menu getMenu() {
        Menu menu = wrapped.getMenu();
        // A menu that is not a q.l_2 comes back unwrapped in this stub, unlike AppCompat's
        // wrapper, which casts every menu to SupportMenu and always wraps it.
        return menu instanceof q.l_2 ? new q.A_2(context, (q.l_2) menu) : menu;
    }
}
