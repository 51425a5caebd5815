/*
 * Graphics-layer block for a lyric line. Each time it runs, it sets both scale axes from
 * scaleState and alpha from alphaState, then applies a fixed transform origin of (0, 1), the
 * stored compositing strategy and layer mode 1.
 */
package app.lyrics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import functions.Receiver;

import graphics.Transform;
import graphics.TransformOrigins;

import androidx.compose.runtime.State;

public final class LyricGraphicsLayer implements Receiver {
	public final int blendMode;
	public final State scaleState;
	public final State alphaState;

	public LyricGraphicsLayer(int blendMode, State scaleState, State alphaState) {
		this.blendMode = blendMode;
		this.scaleState = scaleState;
		this.alphaState = alphaState;
	}
	@Override
	public final Object invoke(Object obj) {
		Transform transform = (Transform) obj;
		Intrinsics.checkNotNullParameter(transform, "$this$graphicsLayer");
		transform.setScaleX(((Number) this.scaleState.getValue()).floatValue());
		// X and Y read the same state, so the scaling is always uniform.
		transform.setScaleY(((Number) this.scaleState.getValue()).floatValue());
		transform.setAlpha(((Number) this.alphaState.getValue()).floatValue());
		// The origin is given as fractions of the layer's size, with 0 for x and 1 for y.
		transform.setTransformOrigin(TransformOrigins.of(0.0f, 1.0f));
		transform.setCompositingStrategy(this.blendMode);
		transform.setLayerMode(1);
		return Unit.INSTANCE;
	}
}
