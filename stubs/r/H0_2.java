// Stand-in for androidx.appcompat.widget.ResourceManagerInternal (AppCompat, not served here), short
// name r.H0_2: c() = getDrawable.
package r;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class H0_2 {
    private static H0_2 instance;

    public static synchronized H0_2 get() {
        if (instance == null) {
            instance = new H0_2();
        }
        return instance;
    }

    public Drawable c(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
