// Stand-in for com.bumptech.glide.load.model.MultiModelLoaderFactory (Glide, not served here);
// only its type is used.
package o2;

public final class w_2 {
}
