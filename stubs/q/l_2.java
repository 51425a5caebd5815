// Stand-in for androidx.appcompat.view.menu.MenuBuilder (AppCompat, not served here), short name q.l_2:
// the framework's own menu model.
package q;

import android.content.Context;

public class l_2 extends com.android.internal.view.menu.MenuBuilder {
    public l_2(Context context) {
        super(context);
    }
}
