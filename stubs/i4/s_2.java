// Stand-in: short name for kotlin.text.StringsKt__StringNumberConversionsKt (d0 = toIntOrNull), hands on
// to kotlin.text.StringsKt.
package i4;

import kotlin.text.StringsKt;

public final class s_2 {
    public static Integer d0(String text) {
        return StringsKt.toIntOrNull(text);
    }
}
