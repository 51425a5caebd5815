// Stand-in: another name for okhttp3.internal.http2.Http2Connection (close with connection code,
// stream code and cause); wraps the real connection.
package http2;

import java.io.IOException;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class Connection {
    public final Http2Connection connection;

    public Connection(Http2Connection connection) {
        this.connection = connection;
    }

    public void close(ErrorCode connectionCode, ErrorCode streamCode, IOException cause) {
        connection.close$okhttp(connectionCode, streamCode, cause);
    }
}
