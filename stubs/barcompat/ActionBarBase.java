// Stand-in for androidx.appcompat.app.ActionBar (AppCompat, not served here).
package barcompat;

public abstract class ActionBarBase {
    public abstract void setDisplayHomeAsUpEnabled(boolean showHomeAsUp);

    public abstract void show();

    /** onDestroy(): the bar lets go of its views and callbacks. */
    public void destroy() {
    }

    /** Rebuilds the bar's options menu; false when the bar has no menu of its own. */
    public boolean invalidateOptionsMenu() {
        return false;
    }
}
