// Stand-in for androidx.compose.runtime.snapshots.Snapshot (Jetpack Compose, not served here) under the
// name the app's decompiled code gives it: data.id = the snapshot id.
package app.snapshot;

public class NeoSnapshot {
    public static final class Data {
        public final int id;

        public Data(int id) {
            this.id = id;
        }
    }

    public final Data data;

    public NeoSnapshot(int id) {
        this.data = new Data(id);
    }
}
