// Stand-in for androidx.compose.runtime.snapshots.Snapshot (Jetpack Compose, not served here). The
// stand-in's states keep one value each (no isolation between snapshots); a snapshot is a scope that
// can be entered, left, applied and disposed, as the code that uses them expects.
package state;

public class StateSnapshot {
    static final ThreadLocal<StateSnapshot> CURRENT = new ThreadLocal<>();
    static final MutableStateSnapshot GLOBAL = new MutableStateSnapshot(null);

    boolean disposed;

    /** Snapshot.restoreCurrent: makes the given snapshot current again. */
    public static void restore(StateSnapshot previous) {
        CURRENT.set(previous);
    }

    public void dispose() {
        disposed = true;
    }
}
