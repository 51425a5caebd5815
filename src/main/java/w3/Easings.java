package w3;

import z.CubicBezierEasing;
import z.t_2;

/**
 * Easings of the per-letter karaoke animation, shaped by how much time the word has to spare.
 */
public final class Easings {
    /** Glow of a sung letter: eases out. */
    public static final t_2 DEFAULT = new CubicBezierEasing(0.25f, 0.1f, 0.25f, 1.0f);

    /** The letter's rise: 0 to 1, overshooting by up to the given amount (0..0.5) before it settles. */
    public static t_2 curve(double overshoot) {
        float o = (float) overshoot;
        return new CubicBezierEasing(0.3f, 0.0f, 0.2f, 1.0f + 2.0f * o);
    }

    /** The letter's swell: rises from 0 to the given weight (0..0.1) and back to 0 over the letter. */
    public static t_2 weight(double weight) {
        final float w = (float) weight;
        return fraction -> w * (float) Math.sin(Math.PI * Math.max(0f, Math.min(1f, fraction)));
    }
}
