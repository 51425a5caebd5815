// Stand-in for two classes R8 gave one short name: Glide's Engine.DecodeJobFactory (Glide, not
// served here; CallbackDispatcher type 20: c = DiskCacheProvider, d = the DecodeJob pool) and, in
// app/http/MediaSessionHelper.java, the type of a request's body (okhttp3.RequestBody), which is
// only held there.
package B4;

public class w_2 {
    public Object c;
    public Object d;
}
