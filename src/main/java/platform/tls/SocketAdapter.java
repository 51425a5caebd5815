/*
 * Contract for per-socket TLS helpers: matchesSocket tells whether an adapter applies to a socket,
 * configureTls takes a hostname and protocol list, and getSelectedProtocol reads back a protocol.
 */
package platform.tls;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    void configureTls(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException;

    String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException;

    boolean matchesSocket(SSLSocket sslSocket);

    boolean supportsAlpn();
}
