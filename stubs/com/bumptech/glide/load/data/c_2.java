// Stand-in for com.bumptech.glide.load.data.DataFetcher.DataCallback (Glide, not served here):
// m = onDataReady(data), i = onLoadFailed(e).
package com.bumptech.glide.load.data;

public interface c_2 {
    void m(Object data);

    void i(Exception e);
}
