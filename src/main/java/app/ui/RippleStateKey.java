/*
 * Value that pairs a long position with an animatable.
 */
package app.ui;

public final class RippleStateKey {
    public final long position;
    public final z.b_2 animatable;

    public RippleStateKey(long position, z.b_2 animatable) {
        this.position = position;
        this.animatable = animatable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof RippleStateKey) {
            RippleStateKey other = (RippleStateKey) obj;
            // Positions are compared through j0.b_2.b rather than ==, and animatables through
            // equals; both must match.
            return j0.b_2.b(this.position, other.position) && this.animatable.equals(other.animatable);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The hash is the position's Long.hashCode times 31 plus the animatable's hash. For
        // example, position 1 and animatable hash 7 give 38.
        return this.animatable.hashCode() + (Long.hashCode(this.position) * 31);
    }

    @Override
    public final String toString() {
        return A2.d_2.r("RippleState(position=", j0.b_2.g(this.position), ", animatable=").append(this.animatable).append(")").toString();
    }
}
