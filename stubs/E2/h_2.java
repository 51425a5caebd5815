// Stand-in for com.bumptech.glide.util.Preconditions (Glide, not served here): c = checkNotNull.
package E2;

public final class h_2 {
    public static Object c(Object arg, String message) {
        if (arg == null) {
            throw new NullPointerException(message);
        }
        return arg;
    }
}
