// Stand-in for com.bumptech.glide.load.resource.bitmap.Downsampler.DecodeCallbacks (Glide, not
// served here): s = onObtainBounds, h = onDecodeComplete(bitmap, pool).
package r2;

import android.graphics.Bitmap;

import java.io.IOException;

public interface p_2 {
    void s();

    void h(Bitmap bitmap, l2.a_2 bitmapPool) throws IOException;
}
