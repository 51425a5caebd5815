package platform.tls;

import javax.net.ssl.SSLSocket;

import platform.OptionalSecurityProvider;

/**
 * This factory always declines, so a lazy delegate around it never creates the no-op adapter.
 */
public final class DisabledSocketAdapterFactory implements SocketAdapterFactory {
    @Override // platform.tls.SocketAdapterFactory
    public final boolean matchesSocket(SSLSocket sslSocket) {
        // The flag is read but not used; this factory never matches.
        boolean supported = OptionalSecurityProvider.supported;
        return false;
    }

    @Override // platform.tls.SocketAdapterFactory
    public final SocketAdapter createAdapter(SSLSocket sslSocket) {
        return new NoOpSocketAdapter();
    }
}
