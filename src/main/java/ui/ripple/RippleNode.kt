/*
 * Draws its content into an offscreen graphics layer and, on API 33 and above, applies a
 * runtime-shader render effect that distorts the content with up to five expanding ripples.
 * onAttach creates the layer and collects press interactions. It launches one animateRipple
 * coroutine per press, but only once draw has recorded a size. Each animation adds a Ripple to the
 * shared ripples list, advances its value and invalidates draw on every frame, then removes the
 * ripple. draw reads that list, packs each position and value into a float array for the shader
 * and draws the layer; without a shader or layer it just draws the content.
 */
package ui.ripple

import android.os.Build
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.invalidateDraw
import androidx.compose.ui.node.requireGraphicsContext
import androidx.compose.ui.unit.IntSize
import effects.ShaderCompat
import kotlinx.coroutines.launch

class RippleNode(
    private val interactionSource: MutableInteractionSource
) : Modifier.Node(), DrawModifierNode {
    // 保存最多5个涟漪的信息
    private val ripples = mutableListOf<Ripple>()
    /**
     * animateRipple drops the oldest ripple when this cap is reached, so draw fills at most 20 of
     * its 40 floats; the rest stay zero.
     */
    private val maxRipples = 5
    /**
     * Null until the first draw, so presses before then start no ripple.
     */
    private var canvasSize: Size? = null
    
    // Runtime Shader 相关
    private val useRuntimeShader = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    /**
     * Built once per node; any exception while preparing or creating the shader leaves it null,
     * and draw then falls back to plain content.
     */
    private val shader = if (useRuntimeShader) {
        try {
            ShaderCompat.prepare()
            createRippleShader()
        } catch (e: Exception) {
            null // 如果 shader 创建失败，使用普通绘制
        }
    } else {
        null
    }
    
    // GraphicsLayer 用于离屏渲染
    private var graphicsLayer: GraphicsLayer? = null
    
    override val shouldAutoInvalidate: Boolean
        get() {
            // 不自动重绘，由涟漪动画手动请求重绘
            return false
        }
    
    override fun onAttach() {
        // 获取 GraphicsLayer
        val graphicsContext = requireGraphicsContext()
        // Released in onDetach; draw treats a null layer as the fallback case.
        graphicsLayer = graphicsContext.createGraphicsLayer()
        
        // Runs in the node's coroutineScope, which is cancelled on detach; each press gets its own
        // child coroutine, so several ripples animate at once.
        coroutineScope.launch {
            interactionSource.interactions.collect { interaction ->
                val size = canvasSize
                if (interaction is PressInteraction.Press && size != null) {
                    launch { RippleAnimateLambda(this@RippleNode, interaction, size)() }
                }
            }
        }
    }
    
    override fun onDetach() {
        // 释放 GraphicsLayer
        val graphicsContext = requireGraphicsContext()
        graphicsLayer?.let {
            graphicsContext.releaseGraphicsLayer(it)
            // Clearing the field keeps a later draw from using a released layer.
            graphicsLayer = null
        }
    }
    
    override fun ContentDrawScope.draw() {
        val canvasSize = size
        this@RippleNode.canvasSize = canvasSize
        
        val layer = graphicsLayer
        val rtShader = shader
        
        if (layer == null || rtShader == null || !useRuntimeShader) {
            // 降级方案：如果 Runtime Shader 不可用，仍然绘制基础内容
            drawContent()
            return
        }
        
        // Float sizes are truncated, e.g. 100.7 × 50.2 records a 100 × 50 layer.
        val layerSize = IntSize(size.width.toInt(), size.height.toInt())
        
        // 记录内容到离屏缓冲区
        layer.record(layerSize) {
            // The record lambda has its own DrawScope receiver, so the outer scope is needed to
            // reach drawContent.
            this@draw.drawContent()
        }
        
        // 如果没有涟漪，仍然需要绘制 GraphicsLayer 的内容
        if (ripples.isEmpty()) {
            // 即使没有涟漪，也需要绘制基础内容
            layer.renderEffect = null
            // The render effect is cleared just above so that a leftover effect from an earlier
            // frame does not distort undistorted content.
            drawLayer(layer)
            return
        }
        
        // 准备涟漪数据数组（40个值，每个涟漪占4个值）
        val rippleData = FloatArray(40)
        // Ripple i fills floats 4i to 4i+3; e.g. index 1 uses slots 4 to 7.
        ripples.takeLast(maxRipples).forEachIndexed { index, data ->
            val offset = index * 4
            // 将 Offset 压缩到 Long
            val offsetPacked = (data.position.x.toBits().toLong() shl 32) or (data.position.y.toBits().toLong() and 0xFFFFFFFFL)
            // Packing then unpacking gives back the same bits, so these slots hold exactly x and
            // y.
            rippleData[offset] = Float.fromBits((offsetPacked shr 32).toInt())
            rippleData[offset + 1] = Float.fromBits((offsetPacked and 0xFFFFFFFFL).toInt())
            // Elapsed value from animateRipple, running from 0 up to the duration in seconds.
            rippleData[offset + 2] = data.animation.value
            rippleData[offset + 3] = 0f // 保留位
        }
        
        // 配置 shader
        ShaderCompat.setResolution(
            rtShader,
            size.width,
            size.height
        )
        ShaderCompat.setRippleCount(rtShader, ripples.size)
        ShaderCompat.setSpeed(rtShader)
        ShaderCompat.setAmplitude(rtShader)
        ShaderCompat.setFrequency(rtShader)
        ShaderCompat.setDecay(rtShader)
        ShaderCompat.setRingWidth(rtShader)
        ShaderCompat.setRippleData(rtShader, rippleData)
        
        // 由 RuntimeShader 创建 RenderEffect
        val renderEffect = ShaderCompat.createRenderEffect(rtShader)
        
        // 应用 RenderEffect 到 GraphicsLayer
        layer.renderEffect = renderEffect.asComposeRenderEffect()
        
        // 绘制处理后的图层
        drawLayer(layer)
    }
    
    companion object {
        /** animateRipple with the press position and the size packed as Compose packs an Offset and a Size. */
        @JvmStatic
        suspend fun runPressAnimation(node: RippleNode, pressPosition: Long, size: Long) {
            // The high 32 bits hold x or width and the low 32 bits hold y or height.
            animateRipple(
                node,
                Offset(Float.fromBits((pressPosition shr 32).toInt()), Float.fromBits(pressPosition.toInt())),
                Size(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
            )
        }

        suspend fun animateRipple(node: RippleNode, pressPosition: Offset, size: Size) {
            // 计算从按下点到四个角落的最大距离
            val corners = listOf(
                Offset(0f, 0f),
                Offset(size.width, 0f),
                Offset(0f, size.height),
                Offset(size.width, size.height)
            )

            // The farthest corner sets the duration; e.g. a press at (0, 0) on a 300 × 400 size
            // gives 500 via corner (300, 400).
            val maxDistance = corners.maxOf { corner ->
                kotlin.math.sqrt(
                    (corner.x - pressPosition.x) *
                            (corner.x - pressPosition.x) +
                            (corner.y - pressPosition.y) *
                            (corner.y - pressPosition.y)
                )
            }
            
            // 动画时长随最远距离增加，最短 800ms
            val totalTime = (3 / 0.8f * 1000 + maxDistance / 400f * 1000).toInt().coerceAtLeast(800)
            
            val ripple = Ripple(
                position = pressPosition,
                animation = Animatable(0f, Float.VectorConverter, 0.01f)
            )
            
            // 添加到队列，如果超过最大数量，移除最老的
            if (node.ripples.size >= node.maxRipples) {
                // Evicting index 0 keeps the list at five or fewer; the evicted ripple's coroutine
                // keeps animating, and its later remove finds nothing.
                node.ripples.removeAt(0)
            }
            node.ripples.add(ripple)
            
            // The tween runs for the whole duration, so the value advances by one unit per second
            // of easing progress.
            val animationSpec = tween<Float>(durationMillis = totalTime, easing = z.v_2.c)

            // 动画值从 0 增长到总时长（秒），每帧请求重绘
            ripple.animation.animateTo(
                targetValue = totalTime / 1000f,
                animationSpec = animationSpec,
                block = { node.invalidateDraw() }
            )
            
            // 动画结束后移除涟漪
            node.ripples.remove(ripple)
            
            // 请求重绘
            node.invalidateDraw()
        }
    }
}
