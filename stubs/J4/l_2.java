// Stand-in for com.google.android.material.shape.RoundedCornerTreatment (Material Components, not
// served here), short name J4.l_2: r() = getCornerPath.
package J4;

public class l_2 {
    /** A quarter circle of the given radius, scaled by interpolation, drawn into the corner's path. */
    public void r(g3.v_2 shapePath, float interpolation, float radius) {
        float r = radius * interpolation;
        shapePath.d(0.0f, 180.0f, r);
        shapePath.addArc(0.0f, 0.0f, 2.0f * r, 2.0f * r, 180.0f, 90.0f);
    }
}
