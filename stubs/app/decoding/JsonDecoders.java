// Stand-in for a library holder of a lazily made serializer (not served here): serialization is
// the function that makes it.
package app.decoding;

public class JsonDecoders {
    public final Object serialization;

    public JsonDecoders(Object serialization) {
        this.serialization = serialization;
    }
}
