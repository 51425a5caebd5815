// Stand-in for androidx.collection.MutableObjectList (AndroidX Collection, not served here) under the
// name the app's decompiled code gives it: items = content array, size = count.
package app.collection;

public final class NodeList {
    public Object[] items = new Object[4];
    public int size;

    public void add(Object element) {
        if (size == items.length) items = java.util.Arrays.copyOf(items, size * 2);
        items[size++] = element;
    }

    public boolean remove(Object element) {
        for (int i = 0; i < size; i++) {
            if (items[i] == element) {
                System.arraycopy(items, i + 1, items, i, size - i - 1);
                items[--size] = null;
                return true;
            }
        }
        return false;
    }
}
