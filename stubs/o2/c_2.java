// Stand-in for a Glide ModelLoader (e.g. com.bumptech.glide.load.model.FileLoader; Glide, not
// served here), R8-merged under this name and told apart by kind; it holds its opener.
package o2;

public final class c_2 implements q_2 {
    public final int kind;
    public final z_2 opener;

    public c_2(int kind, z_2 opener) {
        this.kind = kind;
        this.opener = opener;
    }
}
