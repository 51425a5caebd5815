// Stand-in for androidx.compose.foundation.lazy.LazyListInterval (Jetpack Compose, not served here):
// key (index -> key) and item ((LazyItemScope, index, Composer, Int) -> Unit).
package androidx.compose.foundation.lazy;

public final class LazyListInterval {
    public final Object key;
    public final Object item;

    public LazyListInterval(Object key, Object type, Object item, int flags, boolean single) {
        this.key = key;
        this.item = item;
    }
}
