package effects;

import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.os.Build;

/**
 * Sets the uniforms of the ripple shader (ui/ripple/RippleShader.kt) and turns it into a render
 * effect over the content. Runtime shaders need API 33; prepare() refuses older systems.
 */
public final class ShaderCompat {
    /** Ring speed in px per second. */
    public static final float SPEED = 1200f;
    /** Largest shift of the content, px. */
    public static final float AMPLITUDE = 12f;
    /** Waves per px across the ring. */
    public static final float FREQUENCY = 0.05f;
    /** How fast a ripple fades, per second. */
    public static final float DECAY = 1.5f;
    /** Width of the ring, px. */
    public static final float RING_WIDTH = 60f;

    public static void prepare() {
        if (Build.VERSION.SDK_INT < 33) {
            throw new UnsupportedOperationException("Runtime shaders need API 33");
        }
    }

    public static void setResolution(RuntimeShader shader, float width, float height) {
        shader.setFloatUniform("resolution", width, height);
    }

    public static void setRippleCount(RuntimeShader shader, int count) {
        shader.setIntUniform("rippleCount", Math.min(count, 10));
    }

    public static void setSpeed(RuntimeShader shader) {
        shader.setFloatUniform("speed", SPEED);
    }

    public static void setAmplitude(RuntimeShader shader) {
        shader.setFloatUniform("amplitude", AMPLITUDE);
    }

    public static void setFrequency(RuntimeShader shader) {
        shader.setFloatUniform("frequency", FREQUENCY);
    }

    public static void setDecay(RuntimeShader shader) {
        shader.setFloatUniform("decay", DECAY);
    }

    public static void setRingWidth(RuntimeShader shader) {
        shader.setFloatUniform("ringWidth", RING_WIDTH);
    }

    /** Four values per ripple: x, y, age in seconds, reserved. */
    public static void setRippleData(RuntimeShader shader, float[] data) {
        shader.setFloatUniform("ripples", data);
    }

    public static RenderEffect createRenderEffect(RuntimeShader shader) {
        return RenderEffect.createRuntimeShaderEffect(shader, "content");
    }
}
