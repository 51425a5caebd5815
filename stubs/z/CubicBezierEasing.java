// Stand-in for androidx.compose.animation.core.CubicBezierEasing (Jetpack Compose, not served here): the
// easing of a cubic Bezier curve from (0,0) to (1,1) with control points (a,b) and (c,d).
package z;

public final class CubicBezierEasing implements t_2 {
    private final float a, b, c, d;

    public CubicBezierEasing(float a, float b, float c, float d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    private static float bezier(float p1, float p2, float t) {
        float u = 1 - t;
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t;
    }

    @Override
    public float b(float fraction) {
        if (fraction <= 0f) return 0f;
        if (fraction >= 1f) return 1f;
        // Finds t with x(t) = fraction by bisection, then gives y(t).
        float lo = 0f, hi = 1f, t = fraction;
        for (int i = 0; i < 30; i++) {
            t = (lo + hi) / 2f;
            float x = bezier(a, c, t);
            if (Math.abs(x - fraction) < 1e-5f) break;
            if (x < fraction) lo = t;
            else hi = t;
        }
        return bezier(b, d, t);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CubicBezierEasing)) return false;
        CubicBezierEasing e = (CubicBezierEasing) o;
        return e.a == a && e.b == b && e.c == c && e.d == d;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(a, b, c, d);
    }
}
