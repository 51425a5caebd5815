// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX RecyclerView, not served
// here): the orientation of a RecyclerView's list (1 = vertical, 0 = horizontal).
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public LinearLayoutManager(int orientation) {
    }
}
