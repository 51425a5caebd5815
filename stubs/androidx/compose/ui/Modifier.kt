// Stand-in for androidx.compose.ui.Modifier and Modifier.Node (Jetpack Compose, not served here), as
// Kotlin code uses them. The chain itself is the Java d0.n (modifiers.ModifierChain); a Node is a
// d0.m that the layout node (y0.D_2) attaches, detaches and, if it draws, draws through.
package androidx.compose.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

interface Modifier : d0.n {
    abstract class Node : d0.m(), y0.h_2 {
        private var scope: CoroutineScope? = null

        /** A scope on the main thread, cancelled when the node is detached. */
        val coroutineScope: CoroutineScope
            get() = scope ?: CoroutineScope(MainHandlerDispatcher + SupervisorJob()).also { scope = it }

        /** Whether the node's area is drawn again when the node changes (the stand-in always redraws each frame). */
        open val shouldAutoInvalidate: Boolean
            get() = true

        override fun onAttach() {
        }

        override fun onDetach() {
        }

        override fun afterDetach() {
            scope?.cancel()
            scope = null
        }
    }
}
