// Stand-in for com.bumptech.glide.load.engine.bitmap_recycle.Poolable (Glide, not served here):
// a = offer (the key goes back to its pool).
package l2;

public interface h_2 {
    void a();
}
