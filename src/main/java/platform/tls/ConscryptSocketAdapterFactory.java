/*
 * Supplies a socket adapter only for Conscrypt sockets, and only while the Conscrypt platform
 * reports itself supported; if either check fails, matchesSocket returns false.
 */
package platform.tls;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.ConscryptPlatform;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapterFactory implements SocketAdapterFactory {
    @Override // platform.tls.SocketAdapterFactory
    public final boolean matchesSocket(SSLSocket delegate) {
        return ConscryptPlatform.Companion.isSupported() && Conscrypt.isConscrypt(delegate);
    }

    @Override // platform.tls.SocketAdapterFactory
    public final SocketAdapter createAdapter(SSLSocket sslSocket) {
        // Ignores the socket, so each call builds a fresh ConscryptSocketAdapter.
        return new ConscryptSocketAdapter();
    }
}
