/*
 * Recognises sockets whose class lives in the com.google.android.gms.org.conscrypt package, and
 * builds an OpenSslSocketAdapter bound to the OpenSSLSocketImpl class found by walking up the
 * socket's superclass chain.
 */
package platform.tls;

import kotlin.text.StringsKt;

import javax.net.ssl.SSLSocket;

import kotlin.jvm.internal.Intrinsics;

public final class GmsSocketAdapterFactory implements SocketAdapterFactory {
    @Override // platform.tls.SocketAdapterFactory
    public final boolean matchesSocket(SSLSocket sslSocket) {
        // The appended dot stops a package that only shares the prefix from matching, and the
        // false flag makes the comparison case-sensitive.
        return StringsKt.startsWith(sslSocket.getClass().getName(), Intrinsics.stringPlus("com.google.android.gms.org.conscrypt", "."), false);
    }

    @Override // platform.tls.SocketAdapterFactory
    public final SocketAdapter createAdapter(SSLSocket sslSocket) throws NoSuchMethodException {
        Class<?> socketClass = sslSocket.getClass();
        Class<?> cls = socketClass;
        // The walk starts at the socket's own class, so a socket that is itself OpenSSLSocketImpl
        // needs no steps; reaching a null superclass ends with an AssertionError that names the
        // socket's class.
        while (!cls.getSimpleName().equals("OpenSSLSocketImpl")) {
            cls = cls.getSuperclass();
            if (cls == null) {
                throw new AssertionError(Intrinsics.stringPlus("No OpenSSLSocketImpl superclass of socket of type ", socketClass));
            }
        }
        return new OpenSslSocketAdapter(cls);
    }
}
