package ui.ripple

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.Offset

/**
 * One ripple: where it was pressed and its running time in seconds, which the shader reads.
 */
data class Ripple(
    val position: Offset,
    val animation: Animatable<Float, AnimationVector1D>
)
