// Stand-in for com.bumptech.glide.load.engine.cache.SafeKeyGenerator.PoolableDigestContainer
// (Glide, not served here): i = a SHA-256 MessageDigest.
package m2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class g_2 {
    public final MessageDigest i;

    public g_2() {
        try {
            i = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
