// Stand-in for androidx.collection.MutableLongList (AndroidX Collection, not served here), short name
// w.y_2: a = the backing array, b = the number of values in use.
package w;

public final class y_2 {
    public long[] a;
    public int b;

    public y_2(int initialCapacity) {
        a = new long[initialCapacity];
    }
}
