// Stand-in for androidx.compose.runtime.collection.MutableVector (Jetpack Compose, not served here;
// short name T.e_2): i_2 = content array, k = size, b(x) = add.
package T;

public final class e_2 {
    public Object[] i_2;
    public int k;

    public e_2(Object[] content) {
        this.i_2 = content;
        this.k = 0;
    }

    public boolean b(Object element) {
        if (k == i_2.length) {
            i_2 = java.util.Arrays.copyOf(i_2, Math.max(16, k * 2));
        }
        i_2[k++] = element;
        return true;
    }

    public Object removeLast() {
        Object last = i_2[--k];
        i_2[k] = null;
        return last;
    }

    public void clear() {
        java.util.Arrays.fill(i_2, 0, k, null);
        k = 0;
    }
}
