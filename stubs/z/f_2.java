// Stand-in for androidx.compose.animation.core.AnimateAsStateKt (Jetpack Compose, not served here;
// short name z.f_2): a = animateDpAsState(target) (value T0.f_2), b = animateFloatAsState(target,
// spec, label). The value moves from where it is to a new target over the spec, on the frame clock.
package z;

/**
 * Keeps one Animated record per call site in the composer's slot and retargets it on each
 * composition; unlike Compose, which drives the animation in a coroutine, this stub computes the
 * value on each read from the frame time.
 */
public final class f_2 {
    static final class Animated implements R.Y0_2, androidx.compose.runtime.State {
        final boolean dp;
        float from;
        float target;
        long start;
        a0_2 spec;

        Animated(float value, boolean dp, a0_2 spec) {
            this.from = value;
            this.target = value;
            this.dp = dp;
            this.spec = spec;
        }

        float valueAt(long now) {
            if (from == target) return target;
            float f = spec.fraction(now - start);
            if (now - start >= spec.totalMillis()) {
                from = target;
                return target;
            }
            androidx.compose.runtime.Recomposer.requestFrame();
            return from + (target - from) * f;
        }

        void animateTo(float newTarget, long now) {
            if (newTarget == target) return;
            from = valueAt(now);
            target = newTarget;
            start = now;
            androidx.compose.runtime.Recomposer.requestFrame();
        }

        @Override
        public Object getValue() {
            float v = valueAt(androidx.compose.runtime.Recomposer.frameTimeMillis());
            return dp ? new T0.f_2(v) : (Object) v;
        }
    }

    private static Animated animate(float target, a0_2 spec, R.t_2 composer, boolean dp) {
        Object s = composer.K();
        if (s == R.n.a) {
            s = new Animated(target, dp, spec);
            composer.f0(s);
        }
        Animated a = (Animated) s;
        a.spec = spec;
        a.animateTo(target, composer.frameTimeMillis);
        return a;
    }

    public static R.Y0_2 a(float targetDp, R.t_2 composer) {
        return animate(targetDp, new b0_2(1f, 1500f), composer, true);
    }

    public static R.Y0_2 b(float target, a0_2 spec, String label, R.t_2 composer, int changed) {
        return animate(target, spec == null ? new b0_2(1f, 1500f) : spec, composer, false);
    }
}
