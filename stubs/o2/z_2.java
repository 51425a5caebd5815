// Stand-in for the opener a Glide ModelLoader factory makes for its loader (e.g.
// com.bumptech.glide.load.model.FileLoader.FileOpener; Glide, not served here), R8-merged under
// this name and told apart by kind.
package o2;

public final class z_2 {
    public z_2(int kind) {
    }
}
