// Stand-in for androidx.compose.runtime.CompositionLocalMap (Jetpack Compose, not served here; short
// name R.r0_2): the values of the composition locals at a point of the composition.
package R;

import java.util.HashMap;

public final class r0_2 {
    private final HashMap<Object, Object> values = new HashMap<>();

    public r0_2 plus(Object local, Object value) {
        r0_2 copy = new r0_2();
        copy.values.putAll(values);
        copy.values.put(local, value);
        return copy;
    }

    public Object get(Object local) {
        if (values.containsKey(local)) return values.get(local);
        return local instanceof androidx.compose.runtime.CompositionLocal ? ((androidx.compose.runtime.CompositionLocal) local).defaultValue() : null;
    }
}
