// Stand-in for com.bumptech.glide.load.engine.Resource (Glide, not served here).
package k2;

public interface y_2 {
    Object get();
}
