// Stand-in for com.bumptech.glide.load.Key (Glide, not served here): a = updateDiskCacheKey(digest).
package i2;

import java.security.MessageDigest;

public interface f_2 {
    void a(MessageDigest digest);
}
