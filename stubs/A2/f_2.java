// Stand-in for com.bumptech.glide.request.RequestListener (Glide, not served here), with the
// shrunk signatures the code implements: a = onResourceReady(resource), b = onLoadFailed(e).
package A2;

public interface f_2 {
    void a(Object resource);

    void b(k2.u_2 error);
}
