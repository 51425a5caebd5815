// Stand-in for com.google.android.material.shape.ShapeAppearanceModel (Material Components, not served
// here), short name g3.n: corner treatments a_3 (top left), b (top right), c (bottom right), d (bottom
// left); corner sizes e, f, g, h in the same order; edge treatments i (left), j (top), k (right),
// l (bottom). h() = toBuilder().
package g3;

public final class n {
    public final J4.l_2 a_3;
    public final J4.l_2 b;
    public final J4.l_2 c;
    public final J4.l_2 d;
    public final d_2 e;
    public final d_2 f;
    public final d_2 g;
    public final d_2 h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;

    n(m builder) {
        a_3 = builder.a_3;
        b = builder.b;
        c = builder.c;
        d = builder.d;
        e = builder.e;
        f = builder.f;
        g = builder.g;
        h = builder.h;
        i = builder.i;
        j = builder.j;
        k = builder.k;
        l = builder.l;
    }

    /** Rounded corners of the given size and straight edges. */
    public static n ofCornerSize(float size) {
        m builder = new m();
        builder.e = builder.f = builder.g = builder.h = new a_2(size);
        return builder.a();
    }

    public m h() {
        return new m(this);
    }

    /** A straight edge: com.google.android.material.shape.EdgeTreatment, which adds no path of its own. */
    public static final class Edge {
    }
}
