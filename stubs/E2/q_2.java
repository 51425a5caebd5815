// Stand-in for com.bumptech.glide.util.Util's hex arrays (Glide, not served here): a =
// HEX_CHAR_ARRAY, b = SHA_256_CHARS (the shared buffer for a SHA-256 digest in hex).
package E2;

public final class q_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();
    public static final char[] b = new char[64];
}
