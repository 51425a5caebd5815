package platform.tls;

import javax.net.ssl.SSLSocket;

/**
 * Says whether a socket is one it can serve, and makes the adapter for it. A LazySocketAdapterDelegate
 * asks matchesSocket first and calls createAdapter only for a matching socket.
 */
public interface SocketAdapterFactory {
    boolean matchesSocket(SSLSocket sslSocket);

    SocketAdapter createAdapter(SSLSocket sslSocket) throws NoSuchMethodException;
}
