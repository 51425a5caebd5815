// Stand-in for androidx.compose.ui.graphics.RenderEffect and asComposeRenderEffect (Jetpack Compose,
// not served here): wraps the android.graphics.RenderEffect.
package androidx.compose.ui.graphics

class RenderEffect(val androidRenderEffect: android.graphics.RenderEffect)

fun android.graphics.RenderEffect.asComposeRenderEffect(): RenderEffect = RenderEffect(this)
