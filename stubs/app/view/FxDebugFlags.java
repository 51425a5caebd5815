// Stand-in for AndroidComposeView's companion helper (Jetpack Compose, not served here) under the name
// the app's decompiled code gives it: reads the "show layout bounds" developer setting (the
// debug.layout system property) through android.os.SystemProperties, found by reflection.
package app.view;

public final class FxDebugFlags {
    public static boolean readLayoutBoundsFlag() {
        try {
            if (FxNode.cachedClass == null) FxNode.cachedClass = Class.forName("android.os.SystemProperties");
            Object v = FxNode.cachedClass.getDeclaredMethod("getBoolean", String.class, boolean.class).invoke(null, "debug.layout", false);
            return Boolean.TRUE.equals(v);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }
}
