// Stand-in for androidx.compose.foundation.interaction (Jetpack Compose, not served here): interactions,
// press interactions and a source that emits them as a Flow.
package androidx.compose.foundation.interaction

import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.flow.Flow

interface Interaction

interface PressInteraction : Interaction {
    class Press(val pressPosition: Offset) : PressInteraction
}

interface InteractionSource : D.g_2 {
    val interactions: Flow<Interaction>
}

interface MutableInteractionSource : InteractionSource
