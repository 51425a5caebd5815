package app.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * A label row with an action button, for ResolutionAdapter's label mode. The views are set by the
 * adapter right after creating the holder.
 */
public final class ActionViewHolder extends U1.Z_2 {
    public TextView label;
    public ImageButton action;

    public ActionViewHolder(View itemView) {
        super(itemView);
    }
}
