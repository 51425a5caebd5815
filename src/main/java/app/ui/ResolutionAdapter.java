/*
 * A RecyclerView adapter with two row kinds chosen by `mode`. Mode 0 shows motion stream
 * resolution rows, and other modes show text rows with an action button. Holder creation and
 * binding switch on the same mode, so the holder types they cast to always match. Click handling
 * on each row goes to an `ItemClickListener` with code 1 for streams and 2 for text rows.
 */
package app.ui;

import aman.lyricify.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * mode 0 shows MotionStream resolution rows. Any other mode treats the items as CharSequence labels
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
        // Both modes return the list size.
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
                MotionStream stream = (MotionStream) items.get(position);

                // Example: a stream 1920 wide and 1080 high shows "1920 x 1080".
                viewHolder.titleView.setText(stream.width + " x " + stream.height);
                String sizeInfo = "Size : " + stream.fileSize;
                
                // The bitrate part is appended only when the bitrate is non-null and non-empty.
                if (stream.bitrate != null && !stream.bitrate.isEmpty()) {
                    sizeInfo += " • Bitrate : " + stream.bitrate;
                }
                viewHolder.detailView.setText(sizeInfo);
                TextView badge = viewHolder.tagView;
                badge.setText(stream.source);

                // The badge has one fixed background colour for "Square" and another for every
                // other source.
                if ("Square".equals(stream.source)) {
                    badge.setBackgroundColor(0xFF4CAF50);
                } else {
                    badge.setBackgroundColor(0xFF2196F3);
                }

                // A listener is created on every bind, so a recycled row's icon always points at
                // the stream now shown.
                viewHolder.actionIcon.setOnClickListener(new ItemClickListener(this, stream, 1));
                break;
            default:
                ActionViewHolder actionHolder = (ActionViewHolder) holder;
                actionHolder.label.setText((CharSequence) this.items.get(position));
                // Text rows pass their holder rather than the item, so the position is resolved
                // when the button is clicked.
                actionHolder.action.setOnClickListener(new ItemClickListener(this, actionHolder, 2));
        }
    }

    @Override
    public final U1.Z_2 e(ViewGroup parent, int viewType) {
        View view;
        switch (mode) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resolution_stream, parent, false);
                ResolutionViewHolder holder = new ResolutionViewHolder(view);
                holder.titleView = (TextView) view.findViewById(R.id.resolutionText);
                holder.detailView = (TextView) view.findViewById(R.id.sizeText);
                holder.tagView = (TextView) view.findViewById(R.id.sourceBadge);
                holder.actionIcon = (ImageView) view.findViewById(R.id.downloadIcon);
                return holder;
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resolution_action, parent, false);
                ActionViewHolder actionHolder = new ActionViewHolder(view);
                actionHolder.label = (TextView) view.findViewById(R.id.itemLabel);
                actionHolder.action = (ImageButton) view.findViewById(R.id.btnRowAction);
                return actionHolder;
        }
    }
}
