// Stand-in for a Glide FactoryPools.Factory (com.bumptech.glide.util.pool, Glide, not served here)
// that R8 merged under this name; kind 11 = SafeKeyGenerator's factory of SHA-256 digest containers.
// Also holds two Compose Brush.Companion factories (A, z) R8 merged under the same short name.
package i3;

public class b_2 implements F2.a_2 {
    public b_2(int kind) {
    }

    /** Compose Brush.Companion.horizontalGradient(vararg colorStops, startX, endX, tileMode)$default (also R8-merged here). */
    public static k0.Brush A(Object[] colorStops, float startX, float endX, int mask) {
        return k0.Brush.horizontalGradient(colorStops, startX, endX, mask);
    }

    /** Compose Brush.Companion.horizontalGradient(colors) (also R8-merged here). */
    public static k0.Brush z(java.util.List colors) {
        return k0.Brush.horizontalGradient(colors);
    }

    @Override
    public Object q() {
        return new m2.g_2();
    }
}
