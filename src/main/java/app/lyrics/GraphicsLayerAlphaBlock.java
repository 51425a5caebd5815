/*
 * A graphicsLayer block that sets the layer's alpha to the int captured at construction and
 * returns Unit, after a null check on the Transform it receives.
 */
package app.lyrics;

import kotlin.Unit;
import functions.Receiver;
import graphics.Transform;
import kotlin.jvm.internal.Intrinsics;

public final class GraphicsLayerAlphaBlock implements Receiver {
    public final int alpha;

    public GraphicsLayerAlphaBlock(int i) {
        this.alpha = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Transform transform = (Transform) obj;
        Intrinsics.checkNotNullParameter(transform, "$this$graphicsLayer");
        transform.setAlpha(this.alpha);
        return Unit.INSTANCE;
    }
}
