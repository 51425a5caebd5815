// Stand-in for com.bumptech.glide.load.engine.DiskCacheStrategy (Glide, not served here), in
// declaration order b = NONE, c = DATA. a(int) =
// isDataCacheable(DataSource); data sources are ints as R8 left them (ordinal + 1): 1 LOCAL,
// 2 REMOTE, 3 DATA_DISK_CACHE, 4 RESOURCE_DISK_CACHE, 5 MEMORY_CACHE. Nothing is cached on disk here.
package k2;

public final class l_2 {
    public static final l_2 b = new l_2(1);
    public static final l_2 c = new l_2(2);

    private final int kind;

    private l_2(int kind) {
        this.kind = kind;
    }

    public boolean a(int dataSource) {
        switch (kind) {
            case 0:
                return dataSource == 2;
            case 2:
                return dataSource != 3 && dataSource != 5;
            case 4:
                return dataSource == 2;
            default:
                return false;
        }
    }
}
