// Stand-in for com.bumptech.glide.load.engine.cache.DiskCacheWriteLocker.WriteLockPool (Glide, not
// served here): a = the queue of unused locks.
package m2;

import java.util.ArrayDeque;
import java.util.Queue;

public final class c_2 {
    public final Queue<b_2> a = new ArrayDeque<>();

    public c_2(int unused) {
    }
}
