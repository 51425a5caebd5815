// Stand-in for androidx.compose.ui.graphics.ColorKt / Color.Companion members (Jetpack Compose, not
// served here; short name k0.m): copy with alpha and the White constant.
package k0;

public final class m {
    public static final long c = Color.White;

    public static long a(long color, float alpha) {
        return Color.colorWithAlpha(color, alpha);
    }
}
