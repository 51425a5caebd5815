// Stand-in: short name for okhttp3.Response (l = code, o = body, b() = isSuccessful, close());
// wraps the real Response.
package B4;

import java.io.Closeable;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public final class y_2 implements Closeable {
    public final Response response;
    public final int l;
    public final A_2 o;

    public y_2(Response response) {
        this.response = response;
        this.l = response.code();
        ResponseBody body = response.body();
        this.o = body == null ? null : new RealBody(body);
    }

    public boolean b() {
        return response.isSuccessful();
    }

    @Override
    public void close() {
        response.close();
    }

    /** The real body seen through A_2's short names. */
    static final class RealBody extends A_2 {
        final ResponseBody body;

        RealBody(ResponseBody body) {
            this.body = body;
        }

        @Override
        public long a() {
            return body.contentLength();
        }

        @Override
        public MediaType b() {
            return body.contentType();
        }

        @Override
        public BufferedSource d() {
            return body.source();
        }
    }
}
