// Stand-in for androidx.compose.ui.graphics.layer.GraphicsLayer and DrawScope.drawLayer (Jetpack
// Compose, not served here): drawing recorded into an android.graphics.Picture and played back. A
// RenderEffect set on the layer is applied through a RenderNode, which only a hardware canvas can
// draw; on a software canvas the picture is drawn as recorded.
package androidx.compose.ui.graphics.layer

import android.graphics.Picture
import androidx.compose.ui.graphics.RenderEffect
import androidx.compose.ui.unit.IntSize

class GraphicsLayer {
    internal var picture: Picture? = null
    var renderEffect: RenderEffect? = null
    var size: IntSize = IntSize(0, 0)
        private set

    /** Records what block draws, in a draw scope of the given size. */
    fun record(size: IntSize, block: m0.DrawScope.() -> Unit) {
        this.size = size
        val p = Picture()
        val canvas = p.beginRecording(size.width, size.height)
        try {
            y0.F_2(canvas, size.width.toFloat(), size.height.toFloat(), 1f, null).block()
        } finally {
            p.endRecording()
        }
        picture = p
    }

    fun release() {
        picture = null
    }
}

fun m0.DrawScope.drawLayer(graphicsLayer: GraphicsLayer) {
    val picture = graphicsLayer.picture ?: return
    val canvas = nativeCanvas()
    val effect = graphicsLayer.renderEffect
    if (effect != null && android.os.Build.VERSION.SDK_INT >= 31 && canvas.isHardwareAccelerated) {
        val node = android.graphics.RenderNode("GraphicsLayer")
        node.setPosition(0, 0, graphicsLayer.size.width, graphicsLayer.size.height)
        val recording = node.beginRecording()
        try {
            recording.drawPicture(picture)
        } finally {
            node.endRecording()
        }
        node.setRenderEffect(effect.androidRenderEffect)
        canvas.drawRenderNode(node)
    } else {
        canvas.drawPicture(picture)
    }
}
