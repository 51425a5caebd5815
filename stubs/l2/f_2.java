// Stand-in for com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool (Glide, not served here):
// c = get(size, arrayClass), g = put(array).
package l2;

public interface f_2 {
    Object c(int size, Class arrayClass);

    void g(Object array);
}
