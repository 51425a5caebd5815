// Stand-in for com.google.android.material.shape.CornerSize (Material Components, not served here),
// short name g3.d_2: a() = getCornerSize(bounds).
package g3;

import android.graphics.RectF;

public interface d_2 {
    float a(RectF bounds);
}
