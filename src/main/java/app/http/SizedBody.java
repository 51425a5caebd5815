/*
 * Wraps an okio Buffer as an A_2 subclass: a() returns the length given at construction, b()
 * returns null, and d() returns that same buffer object on every call.
 */
package app.http;

import B4.A_2;
import okhttp3.MediaType;

public final class SizedBody extends A_2 {

    public final long length;
    public final okio.Buffer source;

    public SizedBody(long length, okio.Buffer source) {
        this.length = length;
        this.source = source;
    }

    @Override
    public final long a() {
        return this.length;
    }

    @Override
    public final MediaType b() {
        return null;
    }

    @Override
    public final okio.BufferedSource d() {
        return this.source;
    }
}
