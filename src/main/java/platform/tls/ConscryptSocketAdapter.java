package platform.tls;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.ConscryptPlatform;
import okhttp3.internal.platform.Platform;

import org.conscrypt.Conscrypt;

/**
 * TLS set-up of a Conscrypt socket through Conscrypt's own API: session tickets on and the ALPN
 * protocol names offered. Any other socket is left alone.
 */
public final class ConscryptSocketAdapter implements SocketAdapter {
    @Override // platform.tls.SocketAdapter
    public final void configureTls(SSLSocket sslSocket, String hostname, List protocols) {
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            // protocols holds okhttp3.Protocol values; http/1.0 is never offered over ALPN.
            List<String> names = Platform.Companion.alpnProtocolNames(protocols);
            Conscrypt.setApplicationProtocols(sslSocket, names.toArray(new String[0]));
        }
    }

    @Override // platform.tls.SocketAdapter
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        return matchesSocket(sslSocket) ? Conscrypt.getApplicationProtocol(sslSocket) : null;
    }

    @Override // platform.tls.SocketAdapter
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override // platform.tls.SocketAdapter
    public final boolean supportsAlpn() {
        return ConscryptPlatform.Companion.isSupported();
    }
}
