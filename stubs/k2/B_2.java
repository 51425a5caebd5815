// Stand-in for com.bumptech.glide.load.engine.SourceGenerator (Glide, not served here): i = helper,
// j = the DecodeJob called back, m = dataToCache, n = the running LoadData, o = originalKey.
package k2;

public final class B_2 {
    public DecodeHelper i;
    public j_2 j;
    public Object m;
    public o2.p_2 n;
    public e_2 o;
}
