// Stand-in for com.bumptech.glide.load.resource.bitmap.BitmapTransformation (Glide, not served
// here): a subclass turns the decoded bitmap into the one shown; outWidth/outHeight is the
// target's size, or the bitmap's own when the target has none.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public abstract class BitmapTransformation {
    protected abstract Bitmap transform(l2.a_2 pool, Bitmap toTransform, int outWidth, int outHeight);

    public final Bitmap transform(Bitmap toTransform, int outWidth, int outHeight) {
        // No pooling here: a bitmap put back is simply dropped.
        return transform(bitmap -> { }, toTransform, outWidth, outHeight);
    }
}
