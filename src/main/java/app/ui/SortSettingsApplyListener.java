/*
 * Applies the sort dialog's choices when its confirm button is clicked. It reads the checked
 * criteria and order radio ids and the hide-lyrics switch. The switch is written to the given
 * preferences and the ids to LyricifyPrefs and onto the activity. The song list is then refreshed
 * and the dialog dismissed.
 */
package app.ui;

import aman.lyricify.MainActivity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioGroup;

import com.google.android.material.materialswitch.MaterialSwitch;

public final class SortSettingsApplyListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    public final MaterialSwitch hideLyricsSwitch;
    public final SharedPreferences prefs;
    /**
     * The hide-lyrics value from when the dialog opened. On apply it decides between a full reload
     * and a re-sort.
     */
    public final boolean previousHideState;
    public final RadioGroup sortCriteriaGroup;
    public final RadioGroup sortOrderGroup;

    public SortSettingsApplyListener(MainActivity mainActivity, RadioGroup radioGroup, RadioGroup radioGroup2, MaterialSwitch materialSwitch, SharedPreferences sharedPreferences, boolean previousHideState, Dialog dialog) {
        this.activity = mainActivity;
        this.sortCriteriaGroup = radioGroup;
        this.sortOrderGroup = radioGroup2;
        this.hideLyricsSwitch = materialSwitch;
        this.prefs = sharedPreferences;
        this.previousHideState = previousHideState;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // getCheckedRadioButtonId returns -1 when nothing is checked, and that -1 is stored
        // unchanged.
        int checkedRadioButtonId = this.sortCriteriaGroup.getCheckedRadioButtonId();
        int checkedRadioButtonId2 = this.sortOrderGroup.getCheckedRadioButtonId();
        boolean isChecked = this.hideLyricsSwitch.isChecked();
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean("hide_lyrics_enabled", isChecked);
        // apply() writes to disk asynchronously, but the in-memory preferences change at once.
        edit.apply();
        // The stored values are radio button view ids, not positions, so they match only buttons
        // carrying those same ids.
        mainActivity.sortCriteria = checkedRadioButtonId;
        mainActivity.sortOrder = checkedRadioButtonId2;
        SharedPreferences.Editor edit2 = mainActivity.getSharedPreferences("LyricifyPrefs", 0).edit();
        edit2.putInt("sort_criteria", mainActivity.sortCriteria);
        edit2.putInt("sort_order", mainActivity.sortOrder);
        edit2.apply();
        // When the hide setting changed, both lists are emptied and the adapter notified before
        // loadSongs runs. This way old rows vanish while the loading view shows.
        if (isChecked != this.previousHideState) {
            mainActivity.songList.clear();
            mainActivity.filteredList.clear();
            mainActivity.adapter.notifyDataSetChanged();
            mainActivity.loadingView.setVisibility(0);
            mainActivity.loadSongs();
        } else {
            // With the hide setting unchanged, the existing list is re-sorted and the current
            // search text applied again as the filter, so the user's query is kept.
            mainActivity.sortSongs();
            mainActivity.filterSongs(mainActivity.searchInput.getText().toString());
        }
        this.dialog.dismiss();
    }
}
