// Stand-in for androidx.appcompat.widget.ResourceManagerInternal (AppCompat, not served here), short
// name r.H0_2: c() = getDrawable.
package r;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class H0_2 {
    public Drawable c(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
