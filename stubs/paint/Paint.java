// Stand-in for androidx.compose.ui.graphics.Paint (Jetpack Compose, not served here): wraps an
// android.graphics.Paint.
package paint;

public class Paint {
    public final android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
}
