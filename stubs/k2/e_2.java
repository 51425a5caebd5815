// Stand-in for com.bumptech.glide.load.engine.DataCacheKey (Glide, not served here): the source
// key and the signature together.
package k2;

import java.security.MessageDigest;

public final class e_2 implements i2.f_2 {
    private final i2.f_2 sourceKey;
    private final i2.f_2 signature;

    public e_2(i2.f_2 sourceKey, i2.f_2 signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public void a(MessageDigest digest) {
        sourceKey.a(digest);
        signature.a(digest);
    }
}
