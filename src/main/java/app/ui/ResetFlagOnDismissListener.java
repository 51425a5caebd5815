/*
 * Clears the main activity's isDialogShowing flag when the attached dialog is dismissed, so
 * another dialog may be shown later. Every mode value leads to the same assignment.
 */
package app.ui;

import aman.lyricify.MainActivity;

import android.content.DialogInterface;

public final class ResetFlagOnDismissListener implements DialogInterface.OnDismissListener {
    public final int mode;
    public final MainActivity activity;

    public ResetFlagOnDismissListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0:
                this.activity.isDialogShowing = false;
                return;
            default:
                this.activity.isDialogShowing = false;
                return;
        }
    }
}
