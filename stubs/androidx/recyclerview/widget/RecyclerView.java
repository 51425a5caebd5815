// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView, not served here): a
// FrameLayout over a framework ListView whose rows come from the adapter's view holders (recycled as
// the list scrolls). With a wrap_content height it grows to show every row.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import java.util.WeakHashMap;

/**
 * Lists the adapter's rows in an inner ListView, reusing a row's holder through a weak map keyed
 * by its view, and refreshes the list whenever the Runnable registered with the adapter runs.
 */
public class RecyclerView extends FrameLayout {
    private final ListView list;
    private U1.A_2 adapter;
    private final Runnable onDataChanged;
    private final RowAdapter rows = new RowAdapter();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new ListView(context);
        list.setDivider(null);
        list.setSelector(android.R.color.transparent);
        list.setClipToPadding(false);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onDataChanged = rows::notifyDataSetChanged;
    }

    /**
     * Ignores the layout manager, so rows stay in one vertical list even when AndroidX would lay
     * them out horizontally.
     */
    public void setLayoutManager(LinearLayoutManager layoutManager) {
    }

    public void setAdapter(U1.A_2 adapter) {
        if (this.adapter != null) {
            this.adapter.a.unregister(onDataChanged);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.a.register(onDataChanged);
        }
        list.setAdapter(adapter == null ? null : rows);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
                    ? MeasureSpec.getSize(heightMeasureSpec) : Integer.MAX_VALUE >> 2;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Hands the adapter's holders to the ListView, reusing the holder of a recycled row view. */
    private final class RowAdapter extends BaseAdapter {
        private final WeakHashMap<View, U1.Z_2> holders = new WeakHashMap<>();

        @Override
        public int getCount() {
            return adapter == null ? 0 : adapter.a();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            U1.Z_2 holder = convertView == null ? null : holders.get(convertView);
            if (holder == null) {
                holder = adapter.e(parent, 0);
                holders.put(holder.itemView, holder);
            }
            adapter.d(holder, position);
            return holder.itemView;
        }
    }
}
