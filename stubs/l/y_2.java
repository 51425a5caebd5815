// Stand-in for androidx.appcompat.app.AppCompatDialog (AppCompat, not served here), short name l.y_2:
// a framework Dialog without the title bar.
package l;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

public class y_2 extends Dialog {
    public y_2(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
