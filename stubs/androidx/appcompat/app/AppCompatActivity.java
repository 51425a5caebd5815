// Stand-in for androidx.appcompat.app.AppCompatActivity (AppCompat, not served here), the base of the
// app's screens: a plain android.app.Activity with the AppCompat members its subclasses call.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.activity.result.contract.ActivityResultContract;

import appsupport.ActivityDelegate;
import barcompat.ActionBarBase;
import launcher.ResultLauncher;
import support.FragmentRegistry;

public class AppCompatActivity extends Activity {
    private ActivityDelegate delegate;
    private FragmentRegistry fragments;
    private final SparseArray<ResultLauncher> launchers = new SparseArray<>();

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        getDelegate().baseContextAttached = true;
    }

    /** The object that holds the AppCompat window state of this activity. */
    public ActivityDelegate getDelegate() {
        if (delegate == null) {
            delegate = new ActivityDelegate(this);
        }
        return delegate;
    }

    public ActionBarBase getSupportActionBar() {
        return getDelegate().actionBar;
    }

    public FragmentRegistry getSupportFragmentManager() {
        if (fragments == null) {
            fragments = new FragmentRegistry(this);
        }
        return fragments;
    }

    /**
     * The launcher starts the contract's intent with its own request
     * code, and the result comes back through onActivityResult to the callback.
     */
    public ResultLauncher registerForActivityResult(ActivityResultContract contract, h.b_2 callback) {
        int requestCode = 0x10000 - 1 - launchers.size();
        ResultLauncher launcher = new ResultLauncher(this, requestCode, contract, callback);
        launchers.put(requestCode, launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultLauncher launcher = launchers.get(requestCode);
        if (launcher != null) {
            launcher.deliver(resultCode, data);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void invalidateOptionsMenu() {
        if (delegate != null && delegate.actionBar != null) {
            delegate.invalidateOptionsMenu();
            return;
        }
        super.invalidateOptionsMenu();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (delegate != null && delegate.actionBar != null) {
            delegate.actionBar.destroy();
        }
        // The activity's fragments are destroyed with it.
        if (fragments != null) {
            for (int i = fragments.added.size() - 1; i >= 0; i--) {
                fragments.remove(fragments.added.get(i));
            }
        }
    }
}
