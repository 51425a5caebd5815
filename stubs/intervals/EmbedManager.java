// Stand-in for androidx.compose.foundation.lazy.LazyListInterval (Jetpack Compose, not served here)
// under the name the list builder uses: key (index -> key) and item
// ((LazyItemScope, index, Composer, Int) -> Unit).
package intervals;

public final class EmbedManager {
    public final Object key;
    public final Object item;

    public EmbedManager(Object key, Object type, Object item, int flags, boolean single) {
        this.key = key;
        this.item = item;
    }
}
