// Stand-in for com.bumptech.glide.RequestManager (Glide, not served here): m() = asBitmap(),
// s/t/q/r = load(Object/String/Bitmap/Uri). Each load gives a request that delivers a Drawable.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public final class RequestManager {
    final Context context;

    public RequestManager(Context context) {
        this.context = context;
    }

    public m m() {
        return new m(context, true);
    }

    public m s(Object model) {
        return new m(context, false).s(model);
    }

    public m t(String model) {
        return new m(context, false).s(model);
    }

    public m q(Bitmap model) {
        return new m(context, false).s(model);
    }

    public m r(Uri model) {
        return new m(context, false).s(model);
    }
}
