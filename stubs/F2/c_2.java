// Stand-in for com.bumptech.glide.util.pool.FactoryPools (Glide, not served here): a(size, factory)
// = threadSafe(size, factory), a pool keeping up to size released instances; h = acquire (a kept
// one, else a new one from the factory), W = release.
package F2;

import java.util.ArrayDeque;

public final class c_2 {
    private final int size;
    private final a_2 factory;
    private final ArrayDeque<Object> kept = new ArrayDeque<>();

    private c_2(int size, a_2 factory) {
        this.size = size;
        this.factory = factory;
    }

    public static c_2 a(int size, a_2 factory) {
        return new c_2(size, factory);
    }

    public synchronized Object h() {
        Object instance = kept.poll();
        return instance != null ? instance : factory.q();
    }

    public synchronized boolean W(Object instance) {
        if (kept.size() >= size) {
            return false;
        }
        kept.push(instance);
        return true;
    }
}
