package platform.tls;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.Platform;

/**
 * TLS set-up of an OpenSSLSocketImpl (Play services' or the platform's Conscrypt) through its own
 * methods, found by reflection on the matched class: session tickets, SNI host name and ALPN.
 */
public final class OpenSslSocketAdapter implements SocketAdapter {
    public final Class<?> sslSocketClass;
    public final Method setUseSessionTickets;
    public final Method setHostname;
    public final Method getAlpnSelectedProtocol;
    public final Method setAlpnProtocols;

    /**
     * Throws NoSuchMethodException when the class lacks one of the four methods.
     */
    public OpenSslSocketAdapter(Class<?> sslSocketClass) throws NoSuchMethodException {
        this.sslSocketClass = sslSocketClass;
        this.setUseSessionTickets = sslSocketClass.getDeclaredMethod("setUseSessionTickets", boolean.class);
        this.setHostname = sslSocketClass.getMethod("setHostname", String.class);
        this.getAlpnSelectedProtocol = sslSocketClass.getMethod("getAlpnSelectedProtocol");
        this.setAlpnProtocols = sslSocketClass.getMethod("setAlpnProtocols", byte[].class);
    }

    @Override // platform.tls.SocketAdapter
    public final void configureTls(SSLSocket sslSocket, String hostname, List protocols) {
        if (!matchesSocket(sslSocket)) {
            return;
        }
        try {
            setUseSessionTickets.invoke(sslSocket, true);
            // A null host name skips SNI.
            if (hostname != null) {
                setHostname.invoke(sslSocket, hostname);
            }
            // protocols holds okhttp3.Protocol values, sent as length-prefixed names.
            setAlpnProtocols.invoke(sslSocket, Platform.Companion.concatLengthPrefixed(protocols));
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new AssertionError(e);
        }
    }

    @Override // platform.tls.SocketAdapter
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        if (!matchesSocket(sslSocket)) {
            return null;
        }
        try {
            byte[] alpnResult = (byte[]) getAlpnSelectedProtocol.invoke(sslSocket);
            return alpnResult != null ? new String(alpnResult, StandardCharsets.UTF_8) : null;
        } catch (NullPointerException e) {
            // A socket whose handshake has not started has no native ssl yet.
            if ("ssl == null".equals(e.getMessage())) {
                return null;
            }
            throw e;
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new AssertionError(e);
        }
    }

    @Override // platform.tls.SocketAdapter
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return sslSocketClass.isInstance(sslSocket);
    }

    @Override // platform.tls.SocketAdapter
    public final boolean supportsAlpn() {
        // The ALPN methods were found when this adapter was made.
        return true;
    }
}
