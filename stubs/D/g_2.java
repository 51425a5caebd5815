// Stand-in for androidx.compose.foundation.interaction.InteractionSource (Jetpack Compose, not served
// here; short name D.g_2). The Kotlin InteractionSource stand-in extends it.
package D;

public interface g_2 {
}
