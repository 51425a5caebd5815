// Stand-in for androidx.compose.runtime.snapshots.Snapshot.Companion (Jetpack Compose, not served here):
// current() = the snapshot of this thread, the global mutable one outside any other.
package state;

public final class Snapshots {
    public static StateSnapshot current() {
        StateSnapshot s = StateSnapshot.CURRENT.get();
        return s != null ? s : StateSnapshot.GLOBAL;
    }
}
