// Stand-in for two AndroidX classes that R8 merged under one name: with kind 2 it is
// androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult (an Intent in, an
// ActivityResult h.a_2 out); its static method is androidx.core.view.WindowCompat.setDecorFitsSystemWindows.
package windowcompat;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.activity.result.contract.ActivityResultContract;

public class EdgeToEdgeHelper extends ActivityResultContract<Intent, Object> {
    public EdgeToEdgeHelper(int kind) {
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return new h.a_2(resultCode, intent);
    }

    /**
     * With false the app draws behind the system bars: from API 30 the window stops fitting them,
     * before that the layout flags ask for the same.
     */
    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(decorFitsSystemWindows);
            return;
        }
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int visibility = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(decorFitsSystemWindows ? visibility & ~flags : visibility | flags);
    }
}
