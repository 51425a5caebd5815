// Stand-in for com.bumptech.glide.manager.RequestManagerRetriever (Glide, not served here):
// c(Context) = get(Activity/Context). Requests are not tied to a lifecycle here.
package com.bumptech.glide.manager;

import android.content.Context;

import com.bumptech.glide.RequestManager;

public final class RequestManagerRetriever {
    public RequestManager c(Context context) {
        return new RequestManager(context);
    }
}
