// Stand-in for com.bumptech.glide.request.target.CustomTarget (Glide, not served here):
// a = onResourceReady(resource), g = onLoadCleared(placeholder). The resource comes at its
// original size.
package B2;

import android.graphics.drawable.Drawable;

public abstract class b_2 {
    public abstract void a(Object resource);

    public abstract void g(Drawable placeholder);
}
