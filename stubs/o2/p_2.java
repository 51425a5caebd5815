// Stand-in for com.bumptech.glide.load.model.ModelLoader.LoadData (Glide, not served here):
// a = sourceKey, c = fetcher.
package o2;

import com.bumptech.glide.load.data.d_2;

public final class p_2 {
    public final i2.f_2 a;
    public final d_2 c;

    public p_2(i2.f_2 sourceKey, d_2 fetcher) {
        this.a = sourceKey;
        this.c = fetcher;
    }
}
