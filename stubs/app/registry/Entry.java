// Stand-in for Glide's EncoderRegistry.Entry (not served here): the data class an encoder handles
// and the encoder.
package app.registry;

public final class Entry {
    public final Class<?> supportedType;
    public final i2.b_2 factory;

    public Entry(Class<?> supportedType, i2.b_2 factory) {
        this.supportedType = supportedType;
        this.factory = factory;
    }
}
