// Stand-in for androidx.compose.foundation.MutatorMutex (Jetpack Compose, not served here; short name
// B.k0_2): only one mutation at a time; a new one of at least the same priority takes over.
package B;

public final class k0_2 {
    private g0_2 current;

    /** Starts a mutation of the given priority; false if one of higher priority is running. */
    public synchronized boolean tryStart(g0_2 priority) {
        if (current != null && current.compareTo(priority) > 0) return false;
        current = priority;
        return true;
    }

    public synchronized void finish() {
        current = null;
    }
}
