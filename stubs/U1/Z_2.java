// Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder (AndroidX RecyclerView, not served
// here), short name U1.Z_2: holds one item's view.
package U1;

import android.view.View;

public abstract class Z_2 {
    public final View itemView;

    public Z_2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.itemView = itemView;
    }
}
