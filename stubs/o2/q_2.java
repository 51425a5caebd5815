// Stand-in for com.bumptech.glide.load.model.ModelLoader (Glide, not served here); only its type
// is used.
package o2;

public interface q_2 {
}
