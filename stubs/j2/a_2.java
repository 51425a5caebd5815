// Stand-in for an R8 API-outline class (build-tool generated; short name j2.a_2): b() reads a
// Character.UnicodeBlock added in Android API 36 (CJK Unified Ideographs Extension H); on a runtime
// that does not know the block it gives null (a block no character belongs to).
package j2;

public final class a_2 {
    public static Character.UnicodeBlock b() {
        try {
            return Character.UnicodeBlock.forName("CJK_UNIFIED_IDEOGRAPHS_EXTENSION_H");
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
