// Stand-in for com.bumptech.glide.load.engine.DecodeJob (Glide, not served here), as the
// FetcherReadyCallback its generators call: c = onDataFetcherReady, b = onDataFetcherFailed,
// l = reschedule(runReason).
package k2;

import com.bumptech.glide.load.data.d_2;

import java.util.ArrayList;

public final class j_2 {
    public final ArrayList<Throwable> throwables = new ArrayList<>();

    public j_2(E2.i diskCacheProvider, Object pool) {
    }

    public void c(i2.f_2 sourceKey, Object data, d_2 fetcher, int dataSource, i2.f_2 attemptedKey) {
    }

    public void b(i2.f_2 attemptedKey, Exception e, d_2 fetcher, int dataSource) {
        throwables.add(new u_2("Fetching data failed", e));
    }

    public void l(int runReason) {
    }
}
