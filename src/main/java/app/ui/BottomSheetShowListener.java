package app.ui;

import aman.lyricify.R;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final M2.k_2 dialog;

    public BottomSheetShowListener(M2.k_2 dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        FrameLayout frameLayout = (FrameLayout) this.dialog.findViewById(R.id.design_bottom_sheet);
        // findViewById yields null when the dialog holds no view with that id, and the behavior
        // call is then skipped.
        if (frameLayout != null) {
            BottomSheetBehavior.from(frameLayout).I(3);
        }
    }
}
