// Stand-in for com.bumptech.glide.load.data.DataFetcher (Glide, not served here): c() =
// getDataSource(), an int as R8 left the enum (see k2.l_2).
package com.bumptech.glide.load.data;

public interface d_2 {
    int c();
}
