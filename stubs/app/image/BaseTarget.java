// Stand-in: the name the code gives Glide's com.bumptech.glide.request.target.CustomTarget with its
// real member names (onResourceReady, onLoadCleared); hands on to B2.b_2, the short-named stand-in.
package app.image;

import android.graphics.drawable.Drawable;

public abstract class BaseTarget extends B2.b_2 {
    public abstract void onResourceReady(Object resource);

    public abstract void onLoadCleared(Drawable placeholder);

    @Override
    public final void a(Object resource) {
        onResourceReady(resource);
    }

    @Override
    public final void g(Drawable placeholder) {
        onLoadCleared(placeholder);
    }
}
