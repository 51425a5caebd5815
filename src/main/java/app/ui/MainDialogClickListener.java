/*
 * Handles clicks on the main activity's dialog buttons, with the mode given at construction
 * choosing the action, and each mode dismisses the dialog first. Modes 0 and 1 open system
 * settings screens through the context held weakly by the notification helper. Mode 2 requests
 * audio read permission. Any other mode checks notification listener access again, either
 * reopening the permission dialog or clearing isDialogShowing.
 */
package app.ui;

import aman.lyricify.MainActivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public final class MainDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;
    public final M2.k_2 dialog;

    public MainDialogClickListener(MainActivity mainActivity, M2.k_2 dialog, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        l.y_2 shownDialog = this.dialog;
        MainActivity mainActivity = this.activity;
        switch (this.mode) {
            case 0:
                mainActivity.getClass();
                shownDialog.dismiss();
                // The context sits behind a WeakReference and may already be cleared; then no
                // screen opens and no toast appears.
                Context context = (Context) ((WeakReference) mainActivity.notificationHelper.holder).get();
                if (context != null) {
                    try {
                        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                        intent.addFlags(268435456);
                        context.startActivity(intent);
                        Toast.makeText(context, "Please find Lyricify and enable the switch", 1).show();
                    } catch (Exception e) {
                        Toast.makeText(context, "Could not open settings", 0).show();
                    }
                }
                break;
            case 1:
                mainActivity.getClass();
                shownDialog.dismiss();
                Context context2 = (Context) ((WeakReference) mainActivity.notificationHelper.holder).get();
                if (context2 != null) {
                    try {
                        Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        // The package: URI aims the details screen at this app's own entry.
                        intent2.setData(Uri.parse("package:" + context2.getPackageName()));
                        intent2.addFlags(268435456);
                        context2.startActivity(intent2);
                        Toast.makeText(context2, "Tap 'Three Dots' > 'Allow Restricted Settings'", 1).show();
                    } catch (Exception e2) {
                        // Here a failure to open settings ends silently, with no toast, unlike
                        // mode 0.
                        break;
                    }
                }
                break;
            case 2:
                shownDialog.dismiss();
                TypedHolder permissionRequester = mainActivity.permissionRequester;
                MainActivity host = (MainActivity) permissionRequester.first;
                // From API level 33 audio is requested with READ_MEDIA_AUDIO, and older releases
                // use READ_EXTERNAL_STORAGE. Both calls pass the same code 100 to i1.a_2.h.
                if (Build.VERSION.SDK_INT >= 33) {
                    i1.a_2.h(host, new String[]{"android.permission.READ_MEDIA_AUDIO"}, 100);
                    break;
                } else {
                    i1.a_2.h(host, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 100);
                    break;
                }
            default:
                mainActivity.getClass();
                shownDialog.dismiss();
                // isDialogShowing is cleared only when listener access is now enabled. Otherwise
                // showPermissionDialog runs, so the user is asked again.
                if (!mainActivity.notificationHelper.isNotificationListenerEnabled()) {
                    mainActivity.showPermissionDialog();
                    break;
                } else {
                    mainActivity.isDialogShowing = false;
                    break;
                }
        }
    }
}
