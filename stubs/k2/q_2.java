// Stand-in for com.bumptech.glide.load.engine.EngineJob (Glide, not served here): its executors,
// listeners and pool.
package k2;

import n2.d_2;

public final class q_2 {
    public final d_2 diskCacheExecutor;
    public final d_2 sourceExecutor;
    public final d_2 sourceUnlimitedExecutor;
    public final d_2 animationExecutor;
    public final m engineJobListener;
    public final m resourceListener;
    public final Object pool;

    public q_2(d_2 diskCacheExecutor, d_2 sourceExecutor, d_2 sourceUnlimitedExecutor, d_2 animationExecutor,
            m engineJobListener, m resourceListener, Object pool) {
        this.diskCacheExecutor = diskCacheExecutor;
        this.sourceExecutor = sourceExecutor;
        this.sourceUnlimitedExecutor = sourceUnlimitedExecutor;
        this.animationExecutor = animationExecutor;
        this.engineJobListener = engineJobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
