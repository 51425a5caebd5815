// Stand-in for androidx.compose.foundation.IndicationNodeFactory (Jetpack Compose, not served here;
// short name B.f0_2): a = create(interactionSource), the node that draws the indication.
package B;

public interface f0_2 {
    y0.h_2 a(D.g_2 interactionSource);
}
