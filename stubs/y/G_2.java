// Stand-in for androidx.compose.animation.Slide (Jetpack Compose, not served here; short name y.G_2):
// a vertical offset function (of the full height) and its spec.
package y;

public final class G_2 {
    public final u_2 slideOffset;
    public final z.a0_2 spec;

    public G_2(u_2 slideOffset, z.a0_2 spec) {
        this.slideOffset = slideOffset;
        this.spec = spec;
    }
}
