package app.ui;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Switches the artwork sheet between its Static page (tab 0) and its Motion page (tab 1). The first
 * visit to the Motion page asks the server for the track's animated covers.
 */
public final class MotionTabListener implements TabLayout.OnTabSelectedListener {
    public final ArtworkMotionFragment fragment;
    public boolean requested;

    public MotionTabListener(ArtworkMotionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTabSelected(k3.f_2 tab) {
        ArtworkMotionFragment fragment = this.fragment;
        fragment.flipper.setDisplayedChild(tab.b);
        if (tab.b != 1 || requested || fragment.hasTracks) {
            return;
        }
        if (fragment.trackUrl == null || fragment.trackUrl.isEmpty()) {
            fragment.previewLabel.setText("No track to search motion covers for");
            return;
        }
        requested = true;
        fragment.previewProgress.setVisibility(View.VISIBLE);
        fragment.previewLabel.setText("Searching motion covers...");
        new MotionCoverRequest(fragment, fragment.trackUrl).start();
    }

    @Override
    public final void onTabUnselected(k3.f_2 tab) {
    }

    @Override
    public final void onTabReselected(k3.f_2 tab) {
    }
}
