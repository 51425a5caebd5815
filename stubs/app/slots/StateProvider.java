// Stand-in for Compose's SnapshotStateObserver scope (Jetpack Compose, not served here) under the name
// the app's decompiled code gives it: provide() gives the observed record - its layout node, the
// snapshot id it last saw (version) and its observed items as a hash map of keys and metadata words
// (one byte per slot, high bit set = empty), as androidx.collection's ScatterMap keeps them.
package app.slots;

public class StateProvider {
    public static final class ObjectMap {
        public Object[] keys;
        public long[] metadata;

        public ObjectMap(Object[] keys, long[] metadata) {
            this.keys = keys;
            this.metadata = metadata;
        }
    }

    public static final class Record {
        public final app.node.TreeNode layoutNode;
        public int version;
        public final ObjectMap values;

        public Record(app.node.TreeNode layoutNode, int version, ObjectMap values) {
            this.layoutNode = layoutNode;
            this.version = version;
            this.values = values;
        }
    }

    private final Record record;

    public StateProvider(Record record) {
        this.record = record;
    }

    public Record provide() {
        return record;
    }
}
