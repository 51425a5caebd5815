// Stand-in for androidx.compose.animation.Scale (Jetpack Compose, not served here; short name y.F_2):
// scale from 0 about the transform origin.
package y;

public final class F_2 {
    public final long transformOrigin;
    public final z.a0_2 spec;
    public final float scale = 0f;

    public F_2(long transformOrigin, z.a0_2 spec) {
        this.transformOrigin = transformOrigin;
        this.spec = spec;
    }
}
