// Stand-in: short name for okhttp3.ResponseBody (a = contentLength, b = contentType, d = source,
// e = string); it extends the real class, so an instance is a real ResponseBody.
package B4;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

public abstract class A_2 extends ResponseBody {
    public abstract long a();

    public abstract MediaType b();

    public abstract BufferedSource d();

    @Override
    public final long contentLength() {
        return a();
    }

    @Override
    public final MediaType contentType() {
        return b();
    }

    @Override
    public final BufferedSource source() {
        return d();
    }

    public final String e() throws IOException {
        return string();
    }
}
