// Stand-in for com.bumptech.glide.Glide (Glide, not served here): d(Context) = with(Context),
// b(Context) = getRetriever(Context).
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

public final class c_2 {
    public static RequestManager d(Context context) {
        return b(context).c(context);
    }

    public static RequestManagerRetriever b(Context context) {
        return new RequestManagerRetriever();
    }
}
