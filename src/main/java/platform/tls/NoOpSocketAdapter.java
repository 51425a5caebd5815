package platform.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.BouncyCastlePlatform;

/**
 * Adapter for sockets of the optional security provider, which is not wired in: it claims no
 * socket, configures nothing and reports no negotiated protocol.
 */
public final class NoOpSocketAdapter implements SocketAdapter {
    @Override // platform.tls.SocketAdapter
    public final void configureTls(SSLSocket sslSocket, String hostname, List protocols) {
    }

    @Override // platform.tls.SocketAdapter
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        return null;
    }

    @Override // platform.tls.SocketAdapter
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return false;
    }

    @Override // platform.tls.SocketAdapter
    public final boolean supportsAlpn() {
        return BouncyCastlePlatform.Companion.isSupported();
    }
}
