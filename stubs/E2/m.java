// Stand-in for com.bumptech.glide.util.LruCache (Glide, not served here), each item of size 1:
// a = get (marks it used), d = put (evicts the least recently used past the maximum).
package E2;

import java.util.LinkedHashMap;
import java.util.Map;

public class m {
    private final long maxSize;
    private final LinkedHashMap<Object, Object> cache = new LinkedHashMap<Object, Object>(100, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
            return size() > maxSize;
        }
    };

    public m(long maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized Object a(Object key) {
        return cache.get(key);
    }

    public synchronized Object d(Object key, Object item) {
        return cache.put(key, item);
    }
}
