// Stand-in for com.bumptech.glide.load.engine.DecodeHelper (Glide, not served here): p =
// diskCacheStrategy.
package k2;

public final class DecodeHelper {
    public l_2 p;
}
