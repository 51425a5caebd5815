/*
 * Wraps a node, a press interaction and a size in a suspend callable that casts the interaction to
 * a press and runs RippleNode.animateRipple at its position.
 */
package ui.ripple

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Size

class RippleAnimateLambda(
    private val node: RippleNode,
    private val pressInteraction: Interaction,
    private val size: Size
) {
    suspend operator fun invoke() {
        val press = pressInteraction as PressInteraction.Press
        RippleNode.animateRipple(node, press.pressPosition, size)
    }
}
