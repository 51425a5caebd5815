package app.ui;

import aman.lyricify.MainActivity;

import app.menu.MenuCallback;

/**
 * Holds the activity and declares no callback methods of its own.
 */
public final class ActivityBinding implements MenuCallback {
    public final MainActivity activity;

    public ActivityBinding(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
