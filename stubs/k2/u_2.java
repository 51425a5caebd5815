// Stand-in for com.bumptech.glide.load.engine.GlideException (Glide, not served here).
package k2;

public final class u_2 extends Exception {
    public u_2(String message) {
        super(message);
    }

    public u_2(String message, Throwable cause) {
        super(message, cause);
    }
}
