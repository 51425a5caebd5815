// Stand-in for com.google.android.material.shape.ShapePath.ShadowCompatOperation (Material Components,
// not served here), short name g3.p_2: the shadow pieces of one corner or edge and where they go.
package g3;

import android.graphics.Matrix;

import java.util.List;

public final class p_2 {
    public p_2(List operations, Matrix transform) {
    }
}
