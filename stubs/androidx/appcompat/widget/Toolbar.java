// Stand-in for androidx.appcompat.widget.Toolbar (AppCompat, not served here): the framework Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public class Toolbar extends android.widget.Toolbar {
    private boolean backInvokedCallbackEnabled;
    private OnBackInvokedCallback collapseCallback;

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * With true, a back gesture first collapses an expanded action view of the toolbar, before the
     * activity sees it.
     */
    public void setBackInvokedCallbackEnabled(boolean enabled) {
        backInvokedCallbackEnabled = enabled;
        updateBackInvokedCallbackState();
    }

    /**
     * This stub rechecks the registration only from the setter and on attach and detach, unlike
     * AppCompat, whose Toolbar also rechecks it whenever an action view expands or collapses.
     */
    private void updateBackInvokedCallbackState() {
        OnBackInvokedDispatcher dispatcher = findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }
        boolean register = backInvokedCallbackEnabled && hasExpandedActionView() && isAttachedToWindow();
        if (register && collapseCallback == null) {
            collapseCallback = this::collapseActionView;
            dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, collapseCallback);
        } else if (!register && collapseCallback != null) {
            dispatcher.unregisterOnBackInvokedCallback(collapseCallback);
            collapseCallback = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateBackInvokedCallbackState();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        updateBackInvokedCallbackState();
    }
}
