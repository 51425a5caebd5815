// Stand-in for androidx.compose.runtime.SnapshotMutableStateImpl (Jetpack Compose, not served here):
// one value; writing a different value bumps its version and makes the host views compose again.
// It answers to every state name the decompiled code uses.
package androidx.compose.runtime;

import java.util.Objects;

public class SnapshotStateImpl implements R.l0_2, R.j0_2, State, runtime.ObservableValue, Versioned {
    private volatile Object value;
    private volatile int version;

    public SnapshotStateImpl(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        DerivedStateImpl.recordRead(this);
        return value;
    }

    @Override
    public void setValue(Object newValue) {
        if (Objects.equals(value, newValue)) return;
        value = newValue;
        version++;
        Recomposer.stateChanged();
    }

    @Override
    public int version() {
        return version;
    }

    @Override
    public long g() {
        return ((Number) getValue()).longValue();
    }

    @Override
    public void h(long newValue) {
        setValue(newValue);
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
