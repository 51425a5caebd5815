// Stand-in for com.bumptech.glide.load.engine.cache.DiskCacheWriteLocker.WriteLock (Glide, not
// served here): a = the lock, b = interestedThreads.
package m2;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class b_2 {
    public final Lock a = new ReentrantLock();
    public int b;
}
