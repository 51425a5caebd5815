/*
 * Content for the bottom list item: a spacer sized from the stored height, drawn only when the
 * composer doesn't skip the item.
 */
package app.lyrics;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import lazy.LazyItemScope;

import runtime.Composer;

import androidx.compose.foundation.layout.SpacerKt;

public final class SpacerItem implements Function3 {
	public final float height;

	public SpacerItem(float f) {
		this.height = f;
	}
	@Override
	public final Object invoke(Object obj, Object obj2, Object obj3) {
		LazyItemScope scope = (LazyItemScope) obj;
		Composer composer = (Composer) obj2;
		int intValue = ((Integer) obj3).intValue();
		Intrinsics.checkNotNullParameter(scope, "$this$item");
		// Uses the same skip rule as the intro item: when the flags masked with 17 equal 16, the
		// composer may skip, and the group is then ended without drawing.
		if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
			// The stored height goes to the outer call, and 1.0f goes to the inner call.
			SpacerKt.Spacer(androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.a(1.0f), this.height), composer);
			return Unit.INSTANCE;
		}
		composer.skipToGroupEnd();
		return Unit.INSTANCE;
	}
}
