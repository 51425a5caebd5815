package dots;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Recomposer;

import app.lyrics.BreathingDotsCanvas;
import app.lyrics.KaraokeBreathingDotsDefaults;

import kotlin.jvm.internal.Ref.FloatRef;

import model.Anchor;

import runtime.Composer;

/**
 * The breathing dots shown in a long gap between two lines (or before the first one), from start to
 * end ms, drawn for the current position: the dots grow in over the enter duration and breathe, then
 * light up one after another over the dip-and-rise duration, stay still, and are wiped away over the
 * exit duration that ends the gap. End-anchored lines get their dots on the right.
 */
public final class BreathingDots {
    private static final d0.e_2 CENTER_START = new d0.e_2(-1f, 0f);
    private static final d0.e_2 CENTER_END = new d0.e_2(1f, 0f);
    private static final int BREATH_MS = 3000;

    private static float clamp(float v) {
        return Math.max(0f, Math.min(1f, v));
    }

    public static void render(Anchor anchor, int start, int end, int current, d0.n modifier, KaraokeBreathingDotsDefaults defaults, Composer composer, int changed, int mask) {
        final R.t_2 c = (R.t_2) composer;
        final KaraokeBreathingDotsDefaults d = defaults != null ? defaults : new KaraokeBreathingDotsDefaults();
        c.startGroup(-1871201379, null);
        final float density = c.density;
        final float dot = d.dotSize * density;
        final float spacing = d.dotMargin * density;
        final float layerWidth = d.dotCount * dot + (d.dotCount - 1) * spacing;
        int exitStart = end - d.exitDurationMs;
        int stillStart = exitStart - d.preExitStillDuration;
        final int dipStart = Math.max(start + d.enterDurationMs, stillStart - d.preExitDipAndRiseDuration);
        final float dipRange = Math.max(0, stillStart - dipStart);
        float entrance = clamp((current - start) / (float) d.enterDurationMs);
        float exit = clamp((current - exitStart) / (float) d.exitDurationMs);
        float breath = 1f + 0.1f * (float) Math.sin(2 * Math.PI * (c.frameTimeMillis % BREATH_MS) / BREATH_MS);
        // The canvas wipes the dots away from the start side as this goes from 0 to 1 (the exit).
        final FloatRef wipe = new FloatRef();
        wipe.element = exit;
        // Scale of the dots: they grow in, then breathe until they start to light up.
        final FloatRef scale = new FloatRef();
        float grown = 1f - (1f - entrance) * (1f - entrance);
        scale.element = (current < dipStart ? breath : 1f) * grown;
        final FloatRef alpha = new FloatRef();
        alpha.element = 1f;
        final float position = current;
        d0.n m = (mask & 16) != 0 || modifier == null ? d0.k_2.a : modifier;
        SpacerKt.Box(androidx.compose.foundation.layout.c_2.fillMaxWidth(m, 1f), anchor == Anchor.End ? CENTER_END : CENTER_START, c,
                () -> SpacerKt.Canvas(androidx.compose.foundation.layout.c_2.c(d0.k_2.a, layerWidth / density, dot / density),
                        new BreathingDotsCanvas(layerWidth, dot, wipe, d, scale, dipRange, position, dipStart, alpha, spacing), c));
        // The dots breathe between position updates: draw the next frame while the gap lasts.
        if (current >= start && current <= end) {
            Recomposer.requestFrame();
        }
        c.endGroup();
    }
}
