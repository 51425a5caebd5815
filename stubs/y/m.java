// Stand-in for androidx.compose.animation.ChangeSize (Jetpack Compose, not served here; short name y.m):
// the alignment the content is clipped from and its spec.
package y;

public final class m {
    public final d0.e_2 alignment;
    public final z.a0_2 spec;

    public m(d0.e_2 alignment, u_2 size, z.a0_2 spec) {
        this.alignment = alignment;
        this.spec = spec;
    }
}
