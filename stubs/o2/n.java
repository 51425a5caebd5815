// Stand-in for com.bumptech.glide.load.model.ModelCache (Glide, not served here): an LRU of the
// given size.
package o2;

public final class n {
    public final E2.m cache;

    public n(long size) {
        cache = new E2.m(size);
    }
}
