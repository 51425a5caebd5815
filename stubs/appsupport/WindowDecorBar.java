// Stand-in for androidx.appcompat.app.WindowDecorActionBar (AppCompat, not served here): the bar the
// window decor supplies, here the framework's own action bar.
package appsupport;

import android.app.ActionBar;

import barcompat.ActionBarBase;

public class WindowDecorBar extends ActionBarBase {
    public final ActionBar bar;

    public WindowDecorBar(ActionBar bar) {
        this.bar = bar;
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    @Override
    public void show() {
        bar.show();
    }
}
