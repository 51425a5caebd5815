package app.ui;

import aman.lyricify.MainActivity;
import aman.lyricify.R;
import aman.lyricify.SettingsActivity;

import android.content.Intent;
import android.view.View;

import app.menu.MenuCallback;

/**
 * Handles the items of the main screen's start drawer: the player screen, the sort dialog and the
 * settings screen. The drawer closes on every choice.
 */
public final class ActivityBinding implements MenuCallback {
    public final MainActivity activity;

    public ActivityBinding(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public boolean onNavigationItemSelected(int itemId) {
        MainActivity activity = this.activity;
        View drawer = activity.drawerLayout.findDrawerWithGravity(8388611);
        if (drawer != null) {
            activity.drawerLayout.closeDrawer(drawer);
        }
        if (itemId == R.id.nav_player) {
            new MainMenuClickListener(activity, 0).onClick(null);
        } else if (itemId == R.id.nav_sort) {
            new MainMenuClickListener(activity, 2).onClick(null);
        } else if (itemId == R.id.nav_settings) {
            activity.startActivity(new Intent(activity, SettingsActivity.class));
        } else {
            return false;
        }
        return true;
    }
}
