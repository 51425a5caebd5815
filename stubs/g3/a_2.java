// Stand-in for com.google.android.material.shape.AbsoluteCornerSize (Material Components, not served
// here), short name g3.a_2: the same size in pixels whatever the bounds.
package g3;

import android.graphics.RectF;

public final class a_2 implements d_2 {
    public final float a;

    public a_2(float size) {
        a = size;
    }

    @Override
    public float a(RectF bounds) {
        return a;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof a_2 && ((a_2) o).a == a;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(a);
    }
}
