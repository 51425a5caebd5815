/*
 * Click listener for the settings screen. Kinds 0 and 1 open the system folder-tree picker, and
 * any other kind closes the activity.
 */
package app.ui;

import aman.lyricify.SettingsActivity;

import android.content.Intent;
import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                // Flags 1 and 64 are the read and persistable URI grant flags. Only the request
                // code, 101 here and 102 below, tells the two picks apart when the result comes
                // back.
                intent.addFlags(1);
                intent.addFlags(64);
                activity.startActivityForResult(intent, 101);
                return;
            }
            case 1: {
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                intent.addFlags(1);
                intent.addFlags(64);
                activity.startActivityForResult(intent, 102);
                return;
            }
            default:
                activity.finish();
                return;
        }
    }
}
