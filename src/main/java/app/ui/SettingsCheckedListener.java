/*
 * Checked-change listener whose kind decides which setting a switch controls. Kinds 0 to 7 each
 * store the new state under one SettingsActivity preference key, some with a follow-up step, and
 * any other kind forwards the event to a Chip's own listener. Kinds 2 and 3 refresh the folder
 * options after saving, and kind 4 warns that a restart is needed. Kind 7 turns on only after
 * storage access is confirmed.
 */
package app.ui;

import aman.lyricify.SettingsActivity;

import android.os.Build;
import android.os.Environment;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.android.material.chip.Chip;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final KeyEvent.Callback view;

    public SettingsCheckedListener(KeyEvent.Callback view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            // Kinds 0, 1, 5 and 6 only write their key and do nothing else.
            case 0:
                        ((SettingsActivity) this.view).prefs.edit().putBoolean("low_ram_enabled", z).apply();
                        return;
            case 1:
                        ((SettingsActivity) this.view).prefs.edit().putBoolean("squiggly_seekbar_enabled", z).apply();
                        return;
                    case 2: {
                        SettingsActivity activity = (SettingsActivity) this.view;
                        activity.prefs.edit().putBoolean("scan_all_folders", z).apply();
                        activity.updateFolderOptions();
                        return;
                    }
                    case 3: {
                        SettingsActivity activity = (SettingsActivity) this.view;
                        activity.prefs.edit().putBoolean("blacklist_enabled", z).apply();
                        activity.updateFolderOptions();
                        return;
                    }
                    case 4: {
                        SettingsActivity activity = (SettingsActivity) this.view;
                        activity.prefs.edit().putBoolean("bottom_ui_enabled", z).apply();
                        // No layout change is made here; only the flag is written and the user is
                        // told to restart.
                        Toast.makeText(activity, "Restart app to apply layout changes", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    case 5:
                        ((SettingsActivity) this.view).prefs.edit().putBoolean("hide_lyrics_enabled", z).apply();
                        return;
                    case 6:
                        ((SettingsActivity) this.view).prefs.edit().putBoolean("curved_scroller_enabled", z).apply();
                        return;
                    case 7: {
                        SettingsActivity activity = (SettingsActivity) this.view;
                        // Turning the option off is always allowed and stored at once. Turning it
                        // on depends on the storage check.
                        if (z) {
                            // Hidden .lrc files need all-files access on Android 11+
                            if (Build.VERSION.SDK_INT < 30 || Environment.isExternalStorageManager()) {
                                activity.prefs.edit().putBoolean("hide_lrc_enabled", true).apply();
                                return;
                            } else {
                                // The switch is reset before the dialog appears. Because its state
                                // changes from checked to unchecked, setChecked calls this
                                // listener again with false, and the else branch stores
                                // hide_lrc_enabled as false. This path therefore never leaves the
                                // preference set to true.
                                compoundButton.setChecked(false);
                                T2.b_2 materialAlertDialogBuilder = new T2.b_2(activity);
                                appsupport.DialogParams alertController = materialAlertDialogBuilder.j;
                                alertController.title = "Permission Required";
                                alertController.message = "To detect hidden .lrc files in your folders, Lyricify needs 'Manage All Files' access. \n\nWithout this, Android hides these files from the app.";
                                // Grant Access goes to DialogActionListener kind 1, which holds
                                // the activity, and Cancel goes to DialogButtonListener kind 0.
                                DialogActionListener grantListener = new DialogActionListener(1, activity);
                                alertController.positiveText = "Grant Access";
                                alertController.positiveListener = grantListener;
                                DialogButtonListener cancelListener = new DialogButtonListener(0);
                                alertController.negativeText = "Cancel";
                                alertController.negativeListener = cancelListener;
                                materialAlertDialogBuilder.g().show();
                                return;
                            }
                        } else {
                            activity.prefs.edit().putBoolean("hide_lrc_enabled", false).apply();
                            return;
                        }
                    }
                    default:
                        // Any other kind casts view to a Chip and forwards the event to the
                        // listener in its q field. If no listener is set, the event is dropped.
                        CompoundButton.OnCheckedChangeListener listener = ((Chip) this.view).q;
                        if (listener != null) {
                            listener.onCheckedChanged(compoundButton, z);
                            return;
                        }
            
        }
    }
}
