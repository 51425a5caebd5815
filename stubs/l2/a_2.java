// Stand-in for com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool (Glide, not served here):
// l = put(bitmap).
package l2;

import android.graphics.Bitmap;

public interface a_2 {
    void l(Bitmap bitmap);
}
