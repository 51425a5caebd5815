/*
 * Wraps a SocketAdapterFactory so the real adapter is created on first use. getSelectedProtocol
 * and configureTls both go through selectAdapter, which creates and caches the adapter once a
 * socket matches; until then they return null or do nothing.
 */
package platform.tls;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.Intrinsics;

public final class LazySocketAdapterDelegate implements SocketAdapter {
    /**
     * Stays null until the first matching socket; after that the same adapter is returned for
     * every later socket, without asking the factory again.
     */
    public SocketAdapter delegate;
    public final SocketAdapterFactory factory;

    public LazySocketAdapterDelegate(SocketAdapterFactory factory) {
        this.factory = factory;
    }

    /**
     * Synchronized so that concurrent first calls create at most one adapter and all callers see
     * the same cached one.
     */
    public final synchronized SocketAdapter selectAdapter(SSLSocket sslSocket) throws NoSuchMethodException {
        SocketAdapter socketAdapter = this.delegate;
        if (socketAdapter == null && this.factory.matchesSocket(sslSocket)) {
            socketAdapter = this.factory.createAdapter(sslSocket);
            this.delegate = socketAdapter;
        }
        return socketAdapter;
    }

    @Override // platform.tls.SocketAdapter
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return this.factory.matchesSocket(sslSocket);
    }

    @Override // platform.tls.SocketAdapter
    public final String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        SocketAdapter selectedAdapter = selectAdapter(sslSocket);
        if (selectedAdapter == null) {
            return null;
        }
        return selectedAdapter.getSelectedProtocol(sslSocket);
    }

    @Override // platform.tls.SocketAdapter
    public final boolean supportsAlpn() {
        // Returns true whether or not an adapter has been created yet.
        return true;
    }

    @Override // platform.tls.SocketAdapter
    public final void configureTls(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        Intrinsics.checkNotNullParameter(protocols, "protocols");
        SocketAdapter selectedAdapter = selectAdapter(sslSocket);
        if (selectedAdapter == null) {
            return;
        }
        selectedAdapter.configureTls(sslSocket, hostname, protocols);
    }
}
