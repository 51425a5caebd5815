// Stand-in for com.google.android.material.shape.ShapeAppearanceModel.Builder (Material Components, not
// served here), short name g3.m: the fields as in g3.n; a() = build().
package g3;

public final class m {
    public J4.l_2 a_3 = new J4.l_2();
    public J4.l_2 b = new J4.l_2();
    public J4.l_2 c = new J4.l_2();
    public J4.l_2 d = new J4.l_2();
    public d_2 e = new a_2(0.0f);
    public d_2 f = new a_2(0.0f);
    public d_2 g = new a_2(0.0f);
    public d_2 h = new a_2(0.0f);
    public Object i = new n.Edge();
    public Object j = new n.Edge();
    public Object k = new n.Edge();
    public Object l = new n.Edge();

    public m() {
    }

    m(n model) {
        a_3 = model.a_3;
        b = model.b;
        c = model.c;
        d = model.d;
        e = model.e;
        f = model.f;
        g = model.g;
        h = model.h;
        i = model.i;
        j = model.j;
        k = model.k;
        l = model.l;
    }

    public n a() {
        return new n(this);
    }
}
