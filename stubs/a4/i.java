// Stand-in: short name for kotlin.jvm.internal.Intrinsics (a = areEqual, d = checkNotNullExpressionValue,
// e = checkNotNullParameter), hands on to it.
package a4;

import kotlin.jvm.internal.Intrinsics;

public final class i {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
