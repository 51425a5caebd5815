// Stand-in for a Glide ModelLoader (e.g. com.bumptech.glide.load.model.FileLoader; Glide, not
// served here), R8-merged under this name.
package o2;

public final class c_2 implements q_2 {
    public c_2(int kind, z_2 opener) {
    }
}
