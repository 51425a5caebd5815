package app.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.search.SearchRanker;
import app.util.TextHelper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

/**
 * Starts a song search from two text fields, first resetting the results list, spinner and button.
 */
public final class SearchTask implements Runnable {
    public final MaterialButton getActionButton;

    public final TextView getStatusView;

    public final SongSearchDialog host;

    public final ResultAdapter listCell;

    public final TextInputEditText message;

    public final ArrayList options;

    public final TextInputEditText playerName;

    public final ProgressBar progressBar;

    public SearchTask(SongSearchDialog dialog, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, ProgressBar progressBar, TextView textView, ArrayList arrayList, ResultAdapter resultAdapter, MaterialButton materialButton) {
        this.host = dialog;
        this.playerName = textInputEditText;
        this.message = textInputEditText2;
        this.progressBar = progressBar;
        this.getStatusView = textView;
        this.options = arrayList;
        this.listCell = resultAdapter;
        this.getActionButton = materialButton;
    }

    @Override
    public final void run() {
        SongSearchDialog dialog = this.host;
        dialog.getClass();
        String string = "";
        // Null field text counts as empty, so the joined query never contains the word null.
        String replace = this.playerName.getText() != null ? TextHelper.textOf(this.playerName) : string;
        TextInputEditText textInputEditText = this.message;
        if (textInputEditText.getText() != null) {
            string = TextHelper.textOf(textInputEditText);
        }
        // The fields are joined with a space, so "Adele" and "Hello" give "Adele Hello". Two empty
        // fields give a blank query, which is rejected.
        String query = replace + " " + string;
        if (query.trim().isEmpty()) {
            return;
        }
        this.progressBar.setVisibility(0);
        this.getStatusView.setVisibility(8);
        // Old results are cleared and the adapter notified before the new request, so stale rows
        // do not stay visible.
        this.options.clear();
        this.listCell.notifyDataSetChanged();
        // The button is disabled and tinted grey here. This task never re-enables it.
        this.getActionButton.setEnabled(false);
        this.getActionButton.setText("Searching...");
        this.getActionButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#555555")));
        SearchRanker st = new SearchRanker();
        st.host = dialog;
        st.query = query;
        st.results = this.options;
        st.adapter = this.listCell;
        st.progressBar = this.progressBar;
        st.statusView = this.getStatusView;
        st.actionButton = this.getActionButton;
        // The handler receives the same list and views this task just reset.
        DeviceInfo.searchSongs(query, st);
    }
}
