// Stand-in for com.bumptech.glide.load.engine.EngineJob (Glide, not served here).
package k2;

import n2.d_2;

public final class q_2 {
    public q_2(d_2 diskCacheExecutor, d_2 sourceExecutor, d_2 sourceUnlimitedExecutor, d_2 animationExecutor,
            m engineJobListener, m resourceListener, Object pool) {
    }
}
