/*
 * Holds the arguments of one BreathingDots.render call, so the composer can run that call again
 * later with a fresh Composer.
 */
package app.lyrics;

import kotlin.Unit;
import dots.BreathingDots;
import kotlin.jvm.functions.Function2;
import model.Anchor;
import androidx.compose.runtime.RecomposeScopeImplKt;
import runtime.Composer;
import ui.Modifier;

/**
 * Re-runs BreathingDots.render with the arguments captured at construction.
 */
public final class BreathingDotsWrapper implements Function2 {

    public final Anchor anchor;

    public final int startTimeMs;

    public final int endTimeMs;

    public final int currentTimeMs;

    public final Modifier modifier;

    public final KaraokeBreathingDotsDefaults defaults;

    /**
     * Never passed through as is: the call ORs it with 1 and runs the result through
     * updateChangedFlags.
     */
    public final int changedFlags;

    public final int defaultFlags;

    public BreathingDotsWrapper(Anchor anchor, int i, int i2, int i3, Modifier modifier, KaraokeBreathingDotsDefaults karaokeBreathingDotsDefaults, int i4, int i5) {
        this.anchor = anchor;
        this.startTimeMs = i;
        this.endTimeMs = i2;
        this.currentTimeMs = i3;
        this.modifier = modifier;
        this.defaults = karaokeBreathingDotsDefaults;
        this.changedFlags = i4;
        this.defaultFlags = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only cast. The anchor, the times, the modifier and the defaults
        // are the values captured at construction, so a re-run redraws with those times and not
        // with newer ones.
        BreathingDots.render(this.anchor, this.startTimeMs, this.endTimeMs, this.currentTimeMs, this.modifier, this.defaults, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
