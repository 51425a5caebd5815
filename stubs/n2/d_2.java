// Stand-in for com.bumptech.glide.load.engine.executor.GlideExecutor (Glide, not served here): a
// fixed pool of daemon threads named glide-<name>-thread-<n>.
package n2;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Only an Executor in this stub, unlike Glide's GlideExecutor, which is a full ExecutorService
 * with submit and shutdown.
 */
public final class d_2 implements Executor {
    private final ExecutorService delegate;

    public d_2(String name, int threads) {
        AtomicInteger count = new AtomicInteger();
        delegate = Executors.newFixedThreadPool(threads, runnable -> {
            Thread thread = new Thread(runnable, "glide-" + name + "-thread-" + count.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        });
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
