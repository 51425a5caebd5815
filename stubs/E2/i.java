// Stand-in for com.bumptech.glide.load.engine.DecodeJob.DiskCacheProvider (Glide, not served here);
// only its type is used.
package E2;

public interface i {
}
