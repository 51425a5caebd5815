package platform.tls;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.BouncyCastlePlatform;

/**
 * This factory always declines, so a lazy delegate around it never creates the no-op adapter.
 */
public final class DisabledSocketAdapterFactory implements SocketAdapterFactory {
    @Override // platform.tls.SocketAdapterFactory
    public final boolean matchesSocket(SSLSocket sslSocket) {
        // The flag is read but not used; this factory never matches.
        boolean supported = BouncyCastlePlatform.Companion.isSupported();
        return false;
    }

    @Override // platform.tls.SocketAdapterFactory
    public final SocketAdapter createAdapter(SSLSocket sslSocket) {
        return new NoOpSocketAdapter();
    }
}
