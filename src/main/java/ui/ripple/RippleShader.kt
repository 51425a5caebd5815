package ui.ripple

import android.graphics.RuntimeShader

/**
 * AGSL source of the ripple: every ripple sends a ring outwards from where it was pressed; the ring
 * shifts the content it passes along the ring's direction and fades as the ripple ages. ripples holds
 * up to ten (x, y, seconds, reserved) entries, of which rippleCount are used.
 */
internal const val RIPPLE_SHADER_SRC = """
uniform shader content;
uniform float2 resolution;
uniform int rippleCount;
uniform float speed;
uniform float amplitude;
uniform float frequency;
uniform float decay;
uniform float ringWidth;
uniform float4 ripples[10];

half4 main(float2 coord) {
    float2 offset = float2(0.0);
    for (int i = 0; i < 10; i++) {
        if (i >= rippleCount) {
            break;
        }
        float2 center = ripples[i].xy;
        float age = ripples[i].z;
        float2 d = coord - center;
        float dist = length(d);
        float x = dist - age * speed;
        float envelope = exp(-(x * x) / (ringWidth * ringWidth)) * exp(-decay * age);
        if (dist > 0.0) {
            offset += (d / dist) * sin(x * frequency) * amplitude * envelope;
        }
    }
    float2 p = clamp(coord + offset, float2(0.0), resolution);
    return content.eval(p);
}
"""

/** The ripple's runtime shader (API 33 and above). */
fun createRippleShader(): RuntimeShader = RuntimeShader(RIPPLE_SHADER_SRC)
