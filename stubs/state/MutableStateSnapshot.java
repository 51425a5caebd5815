// Stand-in for androidx.compose.runtime.snapshots.MutableSnapshot (Jetpack Compose, not served here):
// nested = takeNestedMutableSnapshot, enter = makeCurrent (returns the previous one), commit = apply.
package state;

public class MutableStateSnapshot extends StateSnapshot {
    public MutableStateSnapshot(MutableStateSnapshot parent) {
    }

    public MutableStateSnapshot nested(Object readObserver, Object writeObserver) {
        if (disposed) throw new IllegalStateException("Cannot use a disposed snapshot");
        return new MutableStateSnapshot(this);
    }

    public StateSnapshot enter() {
        StateSnapshot previous = CURRENT.get();
        CURRENT.set(this);
        return previous;
    }

    /** Applies the snapshot; states were written through, so it always succeeds. */
    public ApplyResult commit() {
        if (disposed) throw new IllegalStateException("Cannot apply a disposed snapshot");
        return new ApplyResult(true);
    }

    /** SnapshotApplyResult: verify() = check(), throws if the apply failed. */
    public static final class ApplyResult {
        public final boolean succeeded;

        public ApplyResult(boolean succeeded) {
            this.succeeded = succeeded;
        }

        public void verify() {
            if (!succeeded) throw new IllegalStateException("Snapshot apply failed");
        }
    }
}
