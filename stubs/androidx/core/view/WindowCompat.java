// Stand-in for androidx.core.view.WindowCompat (AndroidX Core, not served here).
package androidx.core.view;

import android.view.Window;

public final class WindowCompat {
    private WindowCompat() {
    }

    /**
     * With false the app draws behind the system bars. Every caller runs it on API 30 and up, where
     * the window itself stops fitting them.
     */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
