// Stand-in for androidx.compose.foundation.lazy.LazyListInterval (Jetpack Compose, not served here)
// under the name the list builder uses: key (index -> key), type (index -> content type) and item
// ((LazyItemScope, index, Composer, Int) -> Unit). The two further arguments R8 kept are stored.
package intervals;

public final class EmbedManager {
    public final Object key;
    public final Object type;
    public final Object item;
    public final int flags;
    public final boolean single;

    public EmbedManager(Object key, Object type, Object item, int flags, boolean single) {
        this.key = key;
        this.type = type;
        this.item = item;
        this.flags = flags;
        this.single = single;
    }
}
