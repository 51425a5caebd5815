// Stand-in for com.bumptech.glide.load.engine.DecodeJob (Glide, not served here), as the
// FetcherReadyCallback its generators call: c = onDataFetcherReady, b = onDataFetcherFailed,
// l = reschedule(runReason). The job keeps what it was handed.
package k2;

import com.bumptech.glide.load.data.d_2;

import java.util.ArrayList;

public final class j_2 {
    public final E2.i diskCacheProvider;
    public final Object pool;
    public final ArrayList<Throwable> throwables = new ArrayList<>();
    public i2.f_2 currentSourceKey;
    public Object currentData;
    public d_2 currentFetcher;
    public int currentDataSource;
    public i2.f_2 currentAttemptingKey;
    public int runReason;

    public j_2(E2.i diskCacheProvider, Object pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }

    public void c(i2.f_2 sourceKey, Object data, d_2 fetcher, int dataSource, i2.f_2 attemptedKey) {
        currentSourceKey = sourceKey;
        currentData = data;
        currentFetcher = fetcher;
        currentDataSource = dataSource;
        currentAttemptingKey = attemptedKey;
    }

    public void b(i2.f_2 attemptedKey, Exception e, d_2 fetcher, int dataSource) {
        throwables.add(new u_2("Fetching data failed", e));
        currentAttemptingKey = attemptedKey;
        currentFetcher = fetcher;
        currentDataSource = dataSource;
    }

    public void l(int runReason) {
        this.runReason = runReason;
    }
}
