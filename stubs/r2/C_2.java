// Stand-in for a Glide drawable Resource (kind 2 = AnimatedImageDecoder.AnimatedDrawableResource,
// com.bumptech.glide.load.resource; Glide, not served here), R8-merged under this name.
package r2;

public final class C_2 implements k2.y_2 {
    private final Object drawable;

    public C_2(int kind, Object drawable) {
        this.drawable = drawable;
    }

    @Override
    public Object get() {
        return drawable;
    }
}
