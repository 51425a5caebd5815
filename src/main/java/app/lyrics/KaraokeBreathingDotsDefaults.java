/*
 * Immutable settings for the breathing dots: the dot count, size and margin in Dp, four durations
 * in milliseconds, and a packed colour. The copy constructor keeps every setting except the
 * colour. equals, hashCode and toString all cover the same eight fields. The Dp fields are
 * compared with Dp.isEqual and the colour with Color.colorEquals, so two instances that differ
 * only in colour are unequal.
 */
package app.lyrics;

import k0.Color;
import unit.Dp;
import util.HashSteps;

public final class KaraokeBreathingDotsDefaults {

    public final int dotCount;

    public final float dotSize;

    public final float dotMargin;

    public final int enterDurationMs;

    public final int preExitStillDuration;

    public final int preExitDipAndRiseDuration;

    public final int exitDurationMs;

    /**
     * Packed colour as a long, Color.Unspecified in the no-argument constructor.
     * BreathingDotsCanvas compares it against Transparent to decide whether to draw its gradient
     * rect.
     */
    public final long breathingDotsColor;

    public KaraokeBreathingDotsDefaults() {
        long j = Color.Unspecified;
        this.dotCount = 3;
        // The Dp values 16 and 12 are held as plain floats and are compared and formatted through
        // Dp helpers.
        this.dotSize = 16;
        this.dotMargin = 12;
        this.enterDurationMs = 3000;
        this.preExitStillDuration = 200;
        this.preExitDipAndRiseDuration = 3000;
        this.exitDurationMs = 200;
        this.breathingDotsColor = j;
    }

    /** The same settings with the dots in another colour. */
    public KaraokeBreathingDotsDefaults(KaraokeBreathingDotsDefaults defaults, long breathingDotsColor) {
        this.dotCount = defaults.dotCount;
        this.dotSize = defaults.dotSize;
        this.dotMargin = defaults.dotMargin;
        this.enterDurationMs = defaults.enterDurationMs;
        this.preExitStillDuration = defaults.preExitStillDuration;
        this.preExitDipAndRiseDuration = defaults.preExitDipAndRiseDuration;
        this.exitDurationMs = defaults.exitDurationMs;
        this.breathingDotsColor = breathingDotsColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KaraokeBreathingDotsDefaults)) {
            return false;
        }

        KaraokeBreathingDotsDefaults karaokeBreathingDotsDefaults = (KaraokeBreathingDotsDefaults) other;
        if (this.dotCount != karaokeBreathingDotsDefaults.dotCount) {
            return false;
        }
        float f = this.dotSize;
        float f2 = karaokeBreathingDotsDefaults.dotSize;
        return Dp.isEqual(f, f2) && Dp.isEqual(this.dotMargin, karaokeBreathingDotsDefaults.dotMargin) && this.enterDurationMs == karaokeBreathingDotsDefaults.enterDurationMs && this.preExitStillDuration == karaokeBreathingDotsDefaults.preExitStillDuration && this.preExitDipAndRiseDuration == karaokeBreathingDotsDefaults.preExitDipAndRiseDuration && this.exitDurationMs == karaokeBreathingDotsDefaults.exitDurationMs && Color.colorEquals(this.breathingDotsColor, karaokeBreathingDotsDefaults.breathingDotsColor);
    }

    @Override
    public final int hashCode() {
        // The hash is folded with multiplier 31 in field order: dotCount, dotSize, dotMargin, then
        // the four durations. The colour's Long.hashCode is added last without a further multiply.
        int hashFloat = HashSteps.hashFloat(this.dotSize, Integer.hashCode(this.dotCount) * 31, 31);
        int hashInt = HashSteps.hashInt(this.exitDurationMs, HashSteps.hashInt(this.preExitDipAndRiseDuration, HashSteps.hashInt(this.preExitStillDuration, HashSteps.hashInt(this.enterDurationMs, HashSteps.hashFloat(this.dotMargin, hashFloat, 31), 31), 31), 31), 31);
        return Long.hashCode(this.breathingDotsColor) + hashInt;
    }

    @Override
    public final String toString() {
        String format = Dp.format(this.dotSize);
        String format2 = Dp.format(this.dotMargin);
        String colorToString = Color.colorToString(this.breathingDotsColor);
        int i = this.dotCount;
        int i2 = this.enterDurationMs;
        int i3 = this.preExitStillDuration;
        int i4 = this.preExitDipAndRiseDuration;
        int i5 = this.exitDurationMs;
        // The printed labels differ from the field names: dotCount prints as number, dotSize as
        // size, and dotMargin as margin.
        StringBuilder sb = new StringBuilder("KaraokeBreathingDotsDefaults(number=");
        sb.append(i);
        sb.append(", size=");
        sb.append(format);
        sb.append(", margin=");
        sb.append(format2);
        sb.append(", enterDurationMs=");
        sb.append(i2);
        sb.append(", preExitStillDuration=");
        sb.append(i3);
        sb.append(", preExitDipAndRiseDuration=");
        sb.append(i4);
        sb.append(", exitDurationMs=");
        sb.append(i5);
        sb.append(", breathingDotsColor=");
        sb.append(colorToString);
        sb.append(")");
        return sb.toString();
    }
}
