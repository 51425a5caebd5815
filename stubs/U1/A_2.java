// Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter (AndroidX RecyclerView, not served
// here), short name U1.A_2: a() = getItemCount, d() = onBindViewHolder, e() = onCreateViewHolder,
// a = the observers of the data.
package U1;

import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class A_2 {
    public final Observable a = new Observable();

    public abstract int a();

    public abstract void d(Z_2 holder, int position);

    public abstract Z_2 e(ViewGroup parent, int viewType);

    /** RecyclerView.AdapterDataObservable. */
    public static final class Observable {
        private final ArrayList<Runnable> observers = new ArrayList<>();

        public void register(Runnable observer) {
            observers.add(observer);
        }

        public void unregister(Runnable observer) {
            observers.remove(observer);
        }
    }
}
