// Stand-in for Glide's Engine.DecodeJobFactory (Glide, not served here; short name B4.w_2):
// CallbackDispatcher type 20 reads c = DiskCacheProvider and d = the DecodeJob pool.
package B4;

public class w_2 {
    public Object c;
    public Object d;
}
