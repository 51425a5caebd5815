// Stand-in for androidx.compose.animation.core.Animatable (Jetpack Compose, not served here; short name
// z.b_2): the type the app's ripple record holds. The Kotlin Animatable stand-in extends it.
package z;

public abstract class b_2 {
}
