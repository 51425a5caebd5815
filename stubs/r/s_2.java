// Stand-in for androidx.appcompat.widget.AppCompatDrawableManager's tint filter helpers (AppCompat, not
// served here), short name r.s_2: b = DEFAULT_MODE, c() = getPorterDuffColorFilter (cached).
package r;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.LruCache;

public final class s_2 {
    public static final PorterDuff.Mode b = PorterDuff.Mode.SRC_IN;
    private static final LruCache<Integer, PorterDuffColorFilter> CACHE = new LruCache<>(6);

    public static synchronized PorterDuffColorFilter c(int color, PorterDuff.Mode mode) {
        int key = (31 + color) * 31 + mode.hashCode();
        PorterDuffColorFilter filter = CACHE.get(key);
        if (filter == null) {
            filter = new PorterDuffColorFilter(color, mode);
            CACHE.put(key, filter);
        }
        return filter;
    }
}
