// Stand-in for an R8-merged static utility class that R8 placed in Glide's package (short name
// com.bumptech.glide.f_2). h/g/s are Kotlin stdlib members (kotlin.ranges.RangesKt.coerceIn for float and
// double, kotlin.text.StringsKt.isBlank) and hand on to it; other members of the merged class are added
// by the helpers whose callers use them.
package com.bumptech.glide;

import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class f_2 {
	/** RangesKt.coerceIn(float, min, max). */
	public static float h(float value, float minimum, float maximum) {
		return RangesKt.coerceIn(value, minimum, maximum);
	}

	/** RangesKt.coerceIn(double, min, max). */
	public static double g(double value, double minimum, double maximum) {
		return RangesKt.coerceIn(value, minimum, maximum);
	}

	/** StringsKt.isBlank. */
	public static boolean s(CharSequence text) {
		return StringsKt.isBlank(text);
	}
}
