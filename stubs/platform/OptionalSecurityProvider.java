// Stand-in: another name for okhttp3.internal.platform.BouncyCastlePlatform.Companion.isSupported
// (the BouncyCastle JSSE provider is on the class path); hands on to it.
package platform;

import okhttp3.internal.platform.BouncyCastlePlatform;

public final class OptionalSecurityProvider {
    public static final boolean supported = BouncyCastlePlatform.Companion.isSupported();
}
