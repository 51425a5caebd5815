// Stand-in for androidx.compose.runtime.DerivedSnapshotState (Jetpack Compose, not served here): the
// result of a calculation, kept until a state it read has changed.
package androidx.compose.runtime;

import java.util.ArrayList;
import java.util.Objects;

public final class DerivedStateImpl implements R.Y0_2, State, Versioned {
    private static final ThreadLocal<DerivedStateImpl> READER = new ThreadLocal<>();

    private final Object calculation;
    private Object value;
    private boolean valid;
    private int version;
    private final ArrayList<Versioned> deps = new ArrayList<>();
    private final ArrayList<Integer> depVersions = new ArrayList<>();

    public DerivedStateImpl(Object calculation) {
        this.calculation = calculation;
    }

    /**
     * In this stub, a read is recorded only by a derived state that is calculating on the same
     * thread. In Compose, reads also go to snapshot read observers, so composition tracks them
     * too.
     */
    static void recordRead(Versioned state) {
        DerivedStateImpl reader = READER.get();
        if (reader != null && !reader.deps.contains(state)) {
            reader.deps.add(state);
            reader.depVersions.add(state.version());
        }
    }

    private boolean upToDate() {
        if (!valid) return false;
        for (int i = 0; i < deps.size(); i++) {
            Versioned d = deps.get(i);
            if (d instanceof DerivedStateImpl) ((DerivedStateImpl) d).refresh();
            if (d.version() != depVersions.get(i)) return false;
        }
        return true;
    }

    private synchronized void refresh() {
        if (upToDate()) return;
        DerivedStateImpl outer = READER.get();
        deps.clear();
        depVersions.clear();
        READER.set(this);
        Object result;
        try {
            result = androidx.compose.runtime.internal.Lambdas.invoke(calculation);
        } finally {
            READER.set(outer);
        }
        if (!valid || !Objects.equals(result, value)) version++;
        value = result;
        valid = true;
    }

    @Override
    public Object getValue() {
        refresh();
        recordRead(this);
        return value;
    }

    @Override
    public int version() {
        return version;
    }

    @Override
    public String toString() {
        return "DerivedState(value=" + (valid ? value : "<Not calculated>") + ")";
    }
}
