// Stand-in for androidx.compose.ui.geometry.RectKt (Jetpack Compose, not served here): Rect(offset, size).
package androidx.compose.ui.geometry;

import j0.Rect;
import j0.b_2;

public final class RectKt {
    public static Rect Rect(long offset, long size) {
        float x = b_2.x(offset), y = b_2.y(offset);
        return new Rect(x, y, x + b_2.x(size), y + b_2.y(size));
    }
}
