/*
 * Starts a song search from the dialog's title and artist fields. It builds one query and puts the
 * list, status text and search button into a busy state. It then passes a SearchRanker holding the
 * query and the same list, adapter and views to DeviceInfo.searchSongs.
 */
package app.ui;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.search.SearchRanker;
import app.util.TextHelper;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public final class SearchTask implements Runnable {
    public final MaterialButton searchButton;

    public final TextView statusView;

    public final SongSearchDialog host;

    public final ResultAdapter adapter;

    public final TextInputEditText artistInput;

    public final ArrayList results;

    public final TextInputEditText titleInput;

    public final ProgressBar progressBar;

    public SearchTask(SongSearchDialog dialog, TextInputEditText titleInput, TextInputEditText artistInput, ProgressBar progressBar, TextView statusView, ArrayList results, ResultAdapter adapter, MaterialButton searchButton) {
        this.host = dialog;
        this.titleInput = titleInput;
        this.artistInput = artistInput;
        this.progressBar = progressBar;
        this.statusView = statusView;
        this.results = results;
        this.adapter = adapter;
        this.searchButton = searchButton;
    }

    @Override
    public final void run() {
        SongSearchDialog dialog = this.host;
        dialog.getClass();
        String string = "";
        // A null text counts as an empty string.
        String replace = this.titleInput.getText() != null ? TextHelper.textOf(this.titleInput) : string;
        TextInputEditText textInputEditText = this.artistInput;
        if (textInputEditText.getText() != null) {
            string = TextHelper.textOf(textInputEditText);
        }
        // Title "Hello" with no artist gives the query "Hello " with its trailing space kept; only
        // the emptiness test trims.
        String query = replace + " " + string;
        if (query.trim().isEmpty()) {
            return;
        }
        this.progressBar.setVisibility(View.VISIBLE);
        this.statusView.setVisibility(View.GONE);
        // Old results are removed and the adapter notified before searching, so stale rows
        // disappear at once.
        this.results.clear();
        this.adapter.notifyDataSetChanged();
        // A disabled button cannot start a second search until something enables it again.
        this.searchButton.setEnabled(false);
        this.searchButton.setText("Searching...");
        this.searchButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#555555")));
        SearchRanker st = new SearchRanker();
        st.host = dialog;
        st.query = query;
        // The ranker gets the same list instance, so the ranker and this task work on one list.
        st.results = this.results;
        st.adapter = this.adapter;
        st.progressBar = this.progressBar;
        st.statusView = this.statusView;
        st.actionButton = this.searchButton;
        DeviceInfo.searchSongs(query, st);
    }
}
