// Stand-in for com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream (Glide, not
// served here): i = buf, k = marklimit.
package r2;

public final class z_2 {
    public byte[] i = new byte[65536];
    public int k;
}
