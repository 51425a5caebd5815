// Stand-in for Glide's TranscoderRegistry.Entry (not served here): a transcoder's source and
// target classes.
package app.conversion;

public final class Registration {
    public final Class<?> sourceType;
    public final Class<?> targetType;

    public Registration(Class<?> sourceType, Class<?> targetType) {
        this.sourceType = sourceType;
        this.targetType = targetType;
    }
}
