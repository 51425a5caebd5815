// Stand-in for androidx.compose.animation.TransitionData (Jetpack Compose, not served here; short name
// y.I_2): fade, slide, changeSize and scale parts; mask bits 1, 2, 4, 8 mark parts left at their default
// (none).
package y;

public final class I_2 {
    public final androidx.compose.animation.Fade fade;
    public final G_2 slide;
    public final m changeSize;
    public final F_2 scale;

    public I_2(Object fade, G_2 slide, m changeSize, F_2 scale, Object hold, int mask) {
        this.fade = (mask & 1) != 0 ? null : (androidx.compose.animation.Fade) fade;
        this.slide = (mask & 2) != 0 ? null : slide;
        this.changeSize = (mask & 4) != 0 ? null : changeSize;
        this.scale = (mask & 8) != 0 ? null : scale;
    }

    public I_2(androidx.compose.animation.Fade fade, G_2 slide, m changeSize, F_2 scale) {
        this.fade = fade;
        this.slide = slide;
        this.changeSize = changeSize;
        this.scale = scale;
    }

    /** The parts of both; this one's parts win. */
    public I_2 plus(I_2 other) {
        return new I_2(fade != null ? fade : other.fade, slide != null ? slide : other.slide,
                changeSize != null ? changeSize : other.changeSize, scale != null ? scale : other.scale);
    }

    /** The longest of the parts' durations in ms. */
    public long durationMillis() {
        long d = 0;
        if (fade != null) d = Math.max(d, fade.spec.totalMillis());
        if (slide != null) d = Math.max(d, slide.spec.totalMillis());
        if (changeSize != null) d = Math.max(d, changeSize.spec.totalMillis());
        if (scale != null) d = Math.max(d, scale.spec.totalMillis());
        return d;
    }
}
