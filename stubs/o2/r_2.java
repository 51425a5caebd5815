// Stand-in for com.bumptech.glide.load.model.ModelLoaderFactory (Glide, not served here): y = build.
package o2;

public interface r_2 {
    q_2 y(w_2 multiFactory);
}
