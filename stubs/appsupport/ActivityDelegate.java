// Stand-in for androidx.appcompat.app.AppCompatDelegateImpl (AppCompat, not served here). The readable
// fields are the ones the tag editor's inlined setLocalNightMode/setSupportActionBar touch; the short
// ones (I, t, C, D, E, F, G) are the action-mode state the app's action-mode callback touches.
package appsupport;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import barcompat.ActionBarBase;

public class ActivityDelegate {
    /** MODE_NIGHT_FOLLOW_SYSTEM (-1), MODE_NIGHT_NO (1), MODE_NIGHT_YES (2). -100 = unspecified. */
    public int localNightMode = -100;
    public boolean baseContextAttached;
    public final Object host;
    public ActionBarBase actionBar;
    public MenuInflater menuInflater;
    public CharSequence title;
    public final WindowCallback windowCallback;

    /** mSubDecor: the content parent of the window, known once ensureSubDecor() ran. */
    public ViewGroup I;
    /** mWindow. */
    public Window t;
    /** mActionMode. */
    public p.a_2 C;
    /** mActionModeView, the bar shown while an action mode runs. */
    public View D;
    /** mActionModePopup and the Runnable that shows it. */
    public PopupWindow E;
    public Runnable F;
    /** mFadeAnim, the running fade of D. */
    public u1.P_2 G;

    public ActivityDelegate(Object host) {
        this.host = host;
        Window.Callback wrapped = null;
        if (host instanceof Activity) {
            t = ((Activity) host).getWindow();
            wrapped = (Activity) host;
        }
        windowCallback = new WindowCallback(wrapped);
    }

    /** Installs the sub-decor: the window's content frame becomes the parent of the layout. */
    public void ensureSubDecor() {
        if (I != null) {
            return;
        }
        if (t == null && host instanceof Activity) {
            t = ((Activity) host).getWindow();
        }
        I = (ViewGroup) t.getDecorView().findViewById(android.R.id.content);
        if (actionBar == null && host instanceof Activity && ((Activity) host).getActionBar() != null) {
            actionBar = new WindowDecorBar(((Activity) host).getActionBar());
        }
    }

    /**
     * Applies localNightMode to the host's resources: night mode yes/no sets the uiMode night bits;
     * any other value leaves the configuration as the system gives it.
     */
    public boolean applyDayNight(boolean allowRecreation, boolean isLocalNightMode) {
        if (!(host instanceof Context) || (localNightMode != 1 && localNightMode != 2)) {
            return false;
        }
        Resources res = ((Context) host).getResources();
        Configuration config = new Configuration(res.getConfiguration());
        int night = localNightMode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
        if ((config.uiMode & Configuration.UI_MODE_NIGHT_MASK) == night) {
            return false;
        }
        config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | night;
        res.updateConfiguration(config, res.getDisplayMetrics());
        return true;
    }

    /** Rebuilds the options menu of the installed bar, or the window's own panel menu. */
    public void invalidateOptionsMenu() {
        if (actionBar != null && actionBar.invalidateOptionsMenu()) {
            return;
        }
        if (host instanceof Activity) {
            ((Activity) host).getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
        }
    }

    /**
     * updateBackInvokedCallbackState: with the action mode gone, back presses go to the activity
     * again; nothing is registered separately here, so only the sub-decor's insets are refreshed.
     */
    public void I() {
        if (I != null) {
            I.requestApplyInsets();
        }
    }

    /** AppCompatWindowCallback: the activity's Window.Callback plus the bar that builds menus. */
    public static final class WindowCallback {
        public final Window.Callback wrapped;
        public ActionBarMenuCallback actionBarMenuCallback;

        public WindowCallback(Window.Callback wrapped) {
            this.wrapped = wrapped;
        }
    }

    /** AppCompatWindowCallback.ActionBarMenuCallback: the bar that answers for the options panel. */
    public interface ActionBarMenuCallback {
        boolean onPreparePanel(int featureId);
    }
}
