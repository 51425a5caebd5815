/*
 * A dialog button listener whose fixed action code decides how its target is used. Code 0 runs a
 * Runnable, code 1 opens the all-files access settings from a `SettingsActivity`, and any other
 * code deletes a File. The target must match the code or the cast throws.
 */
package app.ui;

import aman.lyricify.SettingsActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.File;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int action;

    public DialogActionListener(int action, Object target) {
        this.action =  action;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Object object = this.target;
        switch (this.action) {
            case 0:
                ((Runnable) object).run();
                return;
            case 1:
                SettingsActivity settingsActivity = (SettingsActivity) object;
                try {
                    // On API 30 and up the app-specific settings screen is opened with a
                    // "package:" URI. Below that, the general screen opens, and any exception on
                    // the first path also falls back to the general screen.
                    if (Build.VERSION.SDK_INT >= 30) {
                        Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                        intent.addCategory("android.intent.category.DEFAULT");
                        intent.setData(Uri.parse("package:" + settingsActivity.getPackageName()));
                        settingsActivity.startActivity(intent);
                        return;
                    }
                    settingsActivity.startActivity(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"));
                    return;
                } catch (Exception e) {
                    settingsActivity.startActivity(new Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"));
                    return;
                }
            default:
                // The delete is attempted only when the file exists, and its result is not
                // checked.
                File file = (File) object;
                if (file.exists()) {
                    file.delete();
                    return;
                }
                return;
        }
    }
}
