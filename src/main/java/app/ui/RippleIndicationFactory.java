/*
 * A shared factory: each call to a builds a new RippleNode for the given interaction source. The
 * source must be a MutableInteractionSource, or the cast throws.
 */
package app.ui;

/**
 * Stateless singleton. Equality is identity, and hashCode is the constant -1.
 */
public final class RippleIndicationFactory implements B.f0_2 {
    public static final RippleIndicationFactory INSTANCE = new RippleIndicationFactory();
    @Override
    public final y0.h_2 a(D.g_2 interactionSource) {
        // A null source throws here, before any node is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(interactionSource, "interactionSource");
        return new ui.ripple.RippleNode((androidx.compose.foundation.interaction.MutableInteractionSource) interactionSource);
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final int hashCode() {
        return -1;
    }
}
