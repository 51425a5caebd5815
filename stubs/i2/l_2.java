// Stand-in for com.bumptech.glide.load.ResourceEncoder (Glide, not served here): an Encoder of a
// k2.y_2 resource; f = getEncodeStrategy(options) as R8 left the enum (1 SOURCE, 2 TRANSFORMED,
// 3 NONE).
package i2;

public interface l_2 extends b_2 {
    int f(i options);
}
