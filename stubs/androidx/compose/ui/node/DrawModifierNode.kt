// Stand-in for androidx.compose.ui.node.DrawModifierNode, invalidateDraw, requireGraphicsContext and
// GraphicsContext (Jetpack Compose, not served here). The layout node draws a DrawModifierNode through
// Elements.DrawHook.drawWith, which runs the node's ContentDrawScope.draw().
package androidx.compose.ui.node

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer

interface DrawModifierNode : y0.h_2, Elements.DrawHook {
    fun ContentDrawScope.draw()

    override fun drawWith(scope: ContentDrawScope) {
        scope.draw()
    }
}

/** Asks for the node's area to be drawn again on the next frame. */
fun DrawModifierNode.invalidateDraw() {
    Elements.invalidateDraw(this as? d0.m)
}

/** Makes and releases the offscreen layers a node draws through. */
class GraphicsContext {
    fun createGraphicsLayer(): GraphicsLayer = GraphicsLayer()

    fun releaseGraphicsLayer(layer: GraphicsLayer) {
        layer.release()
    }
}

private val sharedGraphicsContext = GraphicsContext()

/** The graphics context of the node's owner; the node must be attached. */
fun y0.h_2.requireGraphicsContext(): GraphicsContext {
    check((this as? d0.m)?.attachedNode != null) { "Cannot obtain node coordinator. Is the Modifier.Node attached?" }
    return sharedGraphicsContext
}
