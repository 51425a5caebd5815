// Stand-in for androidx.compose.runtime.CompositionLocal (Jetpack Compose, not served here): a key for
// a value the host provides to the composition, with a default.
package androidx.compose.runtime;

public class CompositionLocal {
    private final Object defaultFactory;
    public final String name;

    public CompositionLocal(String name, Object defaultFactory) {
        this.name = name;
        this.defaultFactory = defaultFactory;
    }

    public Object defaultValue() {
        return defaultFactory == null ? null : androidx.compose.runtime.internal.Lambdas.invoke(defaultFactory);
    }

    @Override
    public String toString() {
        return "CompositionLocal(" + name + ")";
    }
}
