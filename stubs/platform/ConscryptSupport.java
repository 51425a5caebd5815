// Stand-in: another name for okhttp3.internal.platform.ConscryptPlatform.Companion.isSupported (a
// Conscrypt of version 2.1.0 or later is on the class path and available); hands on to it.
package platform;

import okhttp3.internal.platform.ConscryptPlatform;

public final class ConscryptSupport {
    public static final boolean supported = ConscryptPlatform.Companion.isSupported();
}
