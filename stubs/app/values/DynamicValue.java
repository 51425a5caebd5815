// Stand-in for a Compose computed value holder (androidx.compose.runtime ComputedValueHolder; Jetpack
// Compose, not served here) under the name the app's decompiled code gives it: get() computes it.
package app.values;

public class DynamicValue {
    private final Object compute;

    public DynamicValue(Object compute) {
        this.compute = compute;
    }

    public Object get() {
        return androidx.compose.runtime.internal.Lambdas.invoke(compute);
    }
}
