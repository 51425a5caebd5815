// Stand-in: short names for kotlin.text.StringsKt (m0 = isBlank, f0 = contains, k0/j0 = indexOf of a
// string/char with Kotlin's default-argument mask, y0 = trim, z0 = trimEnd), hands on to it.
package i4;

import kotlin.text.StringsKt;

public final class l_2 {
    public static boolean m0(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static boolean f0(CharSequence text, CharSequence other) {
        return StringsKt.contains(text, other, false);
    }

    /** Mask bit 2 means startIndex was left at its default, 0. */
    public static int k0(CharSequence text, String string, int startIndex, int mask) {
        return StringsKt.indexOf(text, string, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    /** Mask bit 2 means startIndex was left at its default, 0. */
    public static int j0(char c, int startIndex, int mask, CharSequence text) {
        return StringsKt.indexOf(text, c, (mask & 2) != 0 ? 0 : startIndex, false);
    }

    public static CharSequence y0(String text) {
        return StringsKt.trim(text);
    }

    public static CharSequence z0(String text) {
        return StringsKt.trimEnd(text);
    }
}
