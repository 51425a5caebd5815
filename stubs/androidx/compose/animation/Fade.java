// Stand-in for androidx.compose.animation.Fade (Jetpack Compose, not served here): the alpha faded from
// or to, and its spec.
package androidx.compose.animation;

public final class Fade {
    public final float alpha;
    public final z.a0_2 spec;

    public Fade(float alpha, z.a0_2 spec) {
        this.alpha = alpha;
        this.spec = spec;
    }
}
