// Stand-in for com.bumptech.glide.load.Options (Glide, not served here); no option is read here.
package i2;

public final class i {
}
