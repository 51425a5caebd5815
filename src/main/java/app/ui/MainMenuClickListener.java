/*
 * Click handler whose mode picks one of three actions on the main activity: 0 starts the player
 * screen, 1 opens the start drawer, and any other value builds and shows the sort settings dialog.
 * The clicked view is never read, so callers may pass null, as the drawer handler does for modes 0
 * and 2.
 */
package app.ui;

import aman.lyricify.MainActivity;
import aman.lyricify.R;
import aman.lyricify.YoulyPlayerActivity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.RadioGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity mainActivity, int i) {
        this.mode = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.getClass();
                activity.startActivity(new Intent(activity, YoulyPlayerActivity.class));
                return;
            case 1:
                DrawerLayout drawerLayout = activity.drawerLayout;
                // 8388611 is Gravity.START; if there is no drawer on that edge, the click throws
                // IllegalArgumentException rather than doing nothing.
                View drawerView = drawerLayout.findDrawerWithGravity(8388611);
                if (drawerView != null) {
                    drawerLayout.openDrawer(drawerView);
                    return;
                } else {
                    throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(8388611));
                }
            default:
                MainActivity mainActivity = this.activity;
                Dialog dialog = new Dialog(mainActivity);
                // Feature 1 removes the title bar, and the transparent background with
                // MATCH_PARENT width and WRAP_CONTENT height lets the layout's own shape span the
                // screen width.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_sort_settings);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    dialog.getWindow().setLayout(-1, -2);
                }
                RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.radio_group_sort_by);
                RadioGroup radioGroup2 = (RadioGroup) dialog.findViewById(R.id.radio_group_sort_order);
                MaterialSwitch materialSwitch = (MaterialSwitch) dialog.findViewById(R.id.switch_hide_lyrics);
                MaterialButton materialButton = (MaterialButton) dialog.findViewById(R.id.btn_apply);
                MaterialButton materialButton2 = (MaterialButton) dialog.findViewById(R.id.btn_cancel);
                // The radio groups start on the activity's current sort criteria and order, which
                // check() takes as view ids.
                radioGroup.check(mainActivity.sortCriteria);
                radioGroup2.check(mainActivity.sortOrder);
                SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("LyricifyPrefs", 0);
                // The switch starts from the stored hide_lyrics_enabled value, which is false when
                // unset; that starting value also goes to the apply listener along with the
                // preferences and dialog.
                boolean z = sharedPreferences.getBoolean("hide_lyrics_enabled", false);
                materialSwitch.setChecked(z);
                materialButton2.setOnClickListener(new SwitchClickListener(4, dialog));
                materialButton.setOnClickListener(new SortSettingsApplyListener(mainActivity, radioGroup, radioGroup2, materialSwitch, sharedPreferences, z, dialog));
                dialog.show();
                return;
        }
    }
}
