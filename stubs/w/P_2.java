// Stand-in for androidx.collection.SimpleArrayMap (AndroidX Collection, not served here), short name
// w.P_2: a small key-value map.
package w;

import java.util.HashMap;

public class P_2<K, V> extends HashMap<K, V> {
}
