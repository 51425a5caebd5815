/*
 * Holds the four views of one resolution row, which `ResolutionAdapter` fills in after
 * constructing it.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ResolutionViewHolder extends U1.Z_2 {
    public TextView titleView;
    public TextView detailView;
    public TextView tagView;
    public ImageView actionIcon;

    public ResolutionViewHolder(View itemView) {
        super(itemView);
    }
}
