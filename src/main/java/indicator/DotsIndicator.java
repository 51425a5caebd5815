package indicator;

import app.lyrics.KaraokeBreathingDotsDefaults;

import model.Anchor;

import runtime.Composer;

/**
 * The breathing dots composable under the name the list items use; it is dots.BreathingDots.render.
 */
public final class DotsIndicator {
    public static void show(Anchor anchor, int start, int end, int current, d0.n modifier, KaraokeBreathingDotsDefaults defaults, Composer composer, int changed, int mask) {
        dots.BreathingDots.render(anchor, start, end, current, modifier, defaults, composer, changed, mask);
    }
}
