// Stand-in for com.google.android.material.shape.MaterialShapeDrawable's path listener (Material
// Components, not served here), short name g3.g_2: a = the drawable whose shadow operations are filled.
package g3;

public final class g_2 {
    public final j_2 a;

    public g_2(j_2 drawable) {
        a = drawable;
    }
}
