// Stand-in for androidx.compose.animation.core.Easing (Jetpack Compose, not served here; short name
// z.t_2): b = transform(fraction). The readable code calls transform.
package z;

public interface t_2 {
    float b(float fraction);

    default float transform(float fraction) {
        return b(fraction);
    }
}
