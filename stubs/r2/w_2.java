// Stand-in for an R8 API-outline class (build-tool generated; short name r2.w_2): p() reads a
// Character.UnicodeBlock added in Android API 34 (CJK Unified Ideographs Extension G).
package r2;

public final class w_2 {
    public static Character.UnicodeBlock p() {
        return Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_G;
    }
}
