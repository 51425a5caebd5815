package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * mode 0 shows SongEntry resolution rows. Any other mode treats the items as CharSequence labels
 * with an action button.
 */
public final class ResolutionAdapter extends U1.A_2 {
    public final ArrayList items;
    public final Object listener;
    public final int mode;

    public ResolutionAdapter(ArrayList songs, Object listener, int mode) {
        super();
        this.mode = mode;
        this.items = songs;
        this.listener = listener;
    }

    @Override
    public final int a() {
        switch (mode) {
            case 0:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public final void d(U1.Z_2 holder, int position) {
        switch (mode)  {
            case 0:
                ResolutionViewHolder viewHolder = (ResolutionViewHolder) holder;
                SongEntry song = (SongEntry) items.get(position);

                // The row title is built as "size x position" from the entry, for example "3000 x
                // 3000".
                viewHolder.titleView.setText(song.size + " x " + song.position);
                String sizeInfo = "Size : " + song.artist;
                
                // The bitrate part is added only when artworkUrl is non-null and not empty.
                if (song.artworkUrl != null && !song.artworkUrl.isEmpty()) {
                    sizeInfo += " • Bitrate : " + song.artworkUrl;
                }
                viewHolder.detailView.setText(sizeInfo);
                TextView badge = viewHolder.tagView;
                badge.setText(song.source);

                // Opaque ARGB badge colours: one for "Square" and another for every other source.
                if ("Square".equals(song.source)) {
                    badge.setBackgroundColor(0xFF4CAF50);
                } else {
                    badge.setBackgroundColor(0xFF2196F3);
                }

                viewHolder.actionIcon.setOnClickListener(new ItemClickListener(this, song, 1));
                break;
            default:
                ActionViewHolder actionHolder = (ActionViewHolder) holder;
                actionHolder.label.setText((CharSequence) this.items.get(position));
                actionHolder.action.setOnClickListener(new ItemClickListener(this, actionHolder, 2));
        }
    }

    @Override
    public final U1.Z_2 e(ViewGroup parent, int viewType) {
        View view;
        switch (mode) {
            case 0:
                // The layout is chosen by mode alone, so viewType is ignored.
                view = LayoutInflater.from(parent.getContext()).inflate(2131427391, parent, false);
                ResolutionViewHolder holder = new ResolutionViewHolder(view);
                holder.titleView = (TextView) view.findViewById(2131231242);
                holder.detailView = (TextView) view.findViewById(2131231290);
                holder.tagView = (TextView) view.findViewById(2131231417);
                holder.actionIcon = (ImageView) view.findViewById(2131230939);
                return holder;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(2131427389, parent, false);
                ActionViewHolder actionHolder = new ActionViewHolder(view);
                actionHolder.label = (TextView) view.findViewById(2131230997);
                actionHolder.action = (ImageButton) view.findViewById(2131230856);
                return actionHolder;
        }
    }
}
