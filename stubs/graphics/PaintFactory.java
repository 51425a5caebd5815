// Stand-in for androidx.compose.ui.graphics.AndroidPaint_androidKt.Paint() (Jetpack Compose, not served here).
package graphics;

public final class PaintFactory {
    public static paint.Paint create() {
        return new paint.Paint();
    }
}
