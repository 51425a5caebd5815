// Stand-in for androidx.appcompat.app.ToolbarActionBar (AppCompat, not served here): a Toolbar acting
// as the activity's action bar; the activity's options menu is built into the toolbar's menu.
package appsupport;

import android.content.res.TypedArray;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

import barcompat.ActionBarBase;

public class ToolbarBar extends ActionBarBase {
    public final Toolbar toolbar;
    public final ActivityDelegate.WindowCallback windowCallback;
    public final ActivityDelegate.ActionBarMenuCallback menuCallback;
    private final Runnable menuInvalidator = this::populateOptionsMenu;
    private boolean menuPopulated;

    public ToolbarBar(Toolbar toolbar, CharSequence title, ActivityDelegate.WindowCallback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
        toolbar.setTitle(title);
        menuCallback = featureId -> {
            if (featureId == Window.FEATURE_OPTIONS_PANEL && !menuPopulated) {
                populateOptionsMenu();
            }
            return false;
        };
        toolbar.post(menuInvalidator);
    }

    /** Asks the window callback (the activity) to create and prepare its menu in the toolbar. */
    void populateOptionsMenu() {
        Window.Callback callback = windowCallback.wrapped;
        if (callback == null) {
            return;
        }
        Menu menu = toolbar.getMenu();
        menu.clear();
        if (!callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu)
                || !callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu)) {
            menu.clear();
        }
        menuPopulated = true;
    }

    @Override
    public boolean invalidateOptionsMenu() {
        toolbar.removeCallbacks(menuInvalidator);
        populateOptionsMenu();
        return true;
    }

    /** DISPLAY_HOME_AS_UP: the theme's up arrow becomes the toolbar's navigation icon. */
    @Override
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        if (!showHomeAsUp) {
            toolbar.setNavigationIcon(null);
            return;
        }
        TypedArray a = toolbar.getContext().obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
        toolbar.setNavigationIcon(a.getDrawable(0));
        a.recycle();
    }

    @Override
    public void show() {
        toolbar.setVisibility(View.VISIBLE);
    }

    @Override
    public void destroy() {
        toolbar.removeCallbacks(menuInvalidator);
    }
}
