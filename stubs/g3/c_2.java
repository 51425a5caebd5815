// Stand-in for com.google.android.material.shape.ClampedCornerSize (Material Components, not served
// here), short name g3.c_2: the given size, at most half the shorter side of the bounds.
package g3;

import android.graphics.RectF;

public final class c_2 implements d_2 {
    public final float a;

    public c_2(float size) {
        a = size;
    }

    @Override
    public float a(RectF bounds) {
        return Math.min(a, Math.min(bounds.width(), bounds.height()) / 2.0f);
    }
}
