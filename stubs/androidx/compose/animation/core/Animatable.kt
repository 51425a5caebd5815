// Stand-in for androidx.compose.animation.core Animatable, tween, TwoWayConverter and VectorConverter
// (Jetpack Compose, not served here): a value animated toward a target over a tween on the frame clock
// (about one step each 16 ms), calling block after each step.
package androidx.compose.animation.core

import kotlinx.coroutines.delay

class AnimationVector1D(var value: Float)

class TwoWayConverter<T, V>(val convertToVector: (T) -> V, val convertFromVector: (V) -> T)

val Float.Companion.VectorConverter: TwoWayConverter<Float, AnimationVector1D>
    get() = TwoWayConverter({ AnimationVector1D(it) }, { it.value })

class TweenSpec<T>(durationMillis: Int, delay: Int, easing: z.t_2) : z.a0_2(durationMillis, delay, easing)

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: z.t_2 = z.v_2.b): TweenSpec<T> =
    TweenSpec(durationMillis, delayMillis, easing)

class Animatable<T, V>(initialValue: T, val typeConverter: TwoWayConverter<T, V>, val visibilityThreshold: T? = null) : z.b_2() {
    var value: T = initialValue
        private set
    var targetValue: T = initialValue
        private set
    var isRunning: Boolean = false
        private set

    // Compose's animateTo returns an AnimationResult and cancels a call still running on the same
    // Animatable. This one returns Unit, so two calls can run at once, each writing value. The
    // casts to AnimationVector1D also limit it to one-dimensional converters, which Compose does
    // not.
    suspend fun animateTo(targetValue: T, animationSpec: z.a0_2 = tween<T>(), block: (Animatable<T, V>.() -> Unit)? = null) {
        val from = (typeConverter.convertToVector(value) as AnimationVector1D).value
        val to = (typeConverter.convertToVector(targetValue) as AnimationVector1D).value
        this.targetValue = targetValue
        isRunning = true
        val start = androidx.compose.runtime.Recomposer.frameTimeMillis()
        try {
            while (true) {
                val elapsed = androidx.compose.runtime.Recomposer.frameTimeMillis() - start
                val f = animationSpec.fraction(elapsed)
                @Suppress("UNCHECKED_CAST")
                value = typeConverter.convertFromVector(AnimationVector1D(from + (to - from) * f) as V)
                block?.invoke(this)
                if (elapsed >= animationSpec.totalMillis()) break
                delay(16)
            }
            value = targetValue
        } finally {
            isRunning = false
        }
    }

    override fun toString(): String = "Animatable(value=$value, target=$targetValue)"
}
