// Stand-in for com.bumptech.glide.load.resource.bitmap.BitmapResource (Glide, not served here).
package r2;

import android.graphics.Bitmap;

public final class d_2 implements k2.y_2 {
    private final Bitmap bitmap;

    public d_2(Bitmap bitmap, l2.a_2 bitmapPool) {
        this.bitmap = bitmap;
    }

    @Override
    public Object get() {
        return bitmap;
    }
}
