package app.http;

import B4.A_2;
import B4.r_2;

/**
 * Length and source are fixed at construction; a() and d() return them unchanged.
 */
public final class SizedBody extends A_2 {

    public final long length;
    public final O4.f_2 source;

    public SizedBody(long length, O4.f_2 source) {
        this.length = length;
        this.source = source;
    }

    @Override
    public final long a() {
        return this.length;
    }

    @Override
    public final r_2 b() {
        return null;
    }

    @Override
    public final O4.h_2 d() {
        return this.source;
    }
}
