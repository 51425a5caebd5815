// Stand-in for com.bumptech.glide.load.engine.Engine.EngineJobFactory (Glide, not served here):
// i..l = disk cache, source, unlimited source and animation executors, m/n = the Engine as job
// and resource listener, o = the EngineJob pool.
package B3;

public final class a_2 {
    public n2.d_2 i;
    public n2.d_2 j;
    public n2.d_2 k;
    public n2.d_2 l;
    public k2.m m;
    public k2.m n;
    public Object o;
}
