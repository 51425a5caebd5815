/*
 * Ranks song search results against a query and hands the outcome back to the UI thread. onResults
 * gives each SongInfo a score, sorts the list with ScoreComparator, then posts a TagUpdateTask
 * carrying the sorted list and the shared results, adapter, progress, status and button fields.
 * onError posts a LyricsSaveTask with the message instead. Both callbacks take the context from
 * host and post only when it is an Activity, so nothing is posted otherwise.
 */
package app.search;

import android.app.Activity;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Collections;

import ui.lyrics.LyricsSaveTask;
import sorting.ScoreComparator;
import app.ui.ResultAdapter;
import app.ui.SearchResultsListener;
import app.ui.SongInfo;
import app.ui.SongSearchDialog;
import app.ui.TagUpdateTask;

public final class SearchRanker implements SearchResultsListener {
    /**
     * These fields are untyped and cast where used: query must hold a String, host a
     * SongSearchDialog, and the views must match their casts, or a ClassCastException is thrown.
     */
    public Object query;
    public Object results;
    public Object adapter;
    public Object progressBar;
    public Object statusView;
    public Object actionButton;
    public Object host;

    @Override public void onError(String message) {
        Context c = ((SongSearchDialog) host).context;
        if (c instanceof Activity) {
            ((Activity) c).runOnUiThread(new LyricsSaveTask(this, (ProgressBar) progressBar, (TextView) statusView, message, (MaterialButton) actionButton));
        }
    }

    // Scores each result from 0 to 100 by how well its title and artist match the query, then sorts them.
    @Override public void onResults(ArrayList searchResults) {
        for (SongInfo item : (ArrayList<SongInfo>) searchResults) {
            String query = (String) this.query;
            // A blank or whitespace-only query scores every item 100 without any word matching.
            if (query.trim().isEmpty()) {
                item.score = 100;
                continue;
            }

            String qWords[] = query.toLowerCase().trim().split("\\s+");
            String tWords[] = item.title.toLowerCase().split("\\s+");
            String aWords[] = item.artist.toLowerCase().split("\\s+");
            // A query holding the whole title as whole words (e.g. "adele hello" for title
            // "Hello") counts as a full title match, so the query may mix title and artist words.
            String qJoined = " " + String.join(" ", qWords) + " ";
            boolean titleMatch = item.title.toLowerCase().equals(query.toLowerCase().trim())
                || qJoined.contains(" " + String.join(" ", tWords) + " ");
            boolean artistMatch = item.artist.toLowerCase().equals(query.toLowerCase().trim())
                || qJoined.contains(" " + String.join(" ", aWords) + " ");

            if (titleMatch && artistMatch) { item.score = 100; continue; }

            int titlePct = 0, artistPct = 0;

            if (!titleMatch) {
                int hits = 0;
                for (String tw : tWords) {
                    // One-letter words never count as hits but still count in the divisor, so they
                    // lower the share.
                    if (tw.length() < 2) continue;
                    for (String qw : qWords) { if (qw.equals(tw)) { hits++; break; } }
                }
                // Each side is worth up to 50, in proportion to its words found in the query; for
                // title "Hello World" and query "hello adele", 1 of 2 words gives 25.
                titlePct = tWords.length > 0 ? (hits * 50) / tWords.length : 0;
            } else titlePct = 50;

            if (!artistMatch) {
                int hits = 0;
                for (String aw : aWords) {
                    if (aw.length() < 2) continue;
                    for (String qw : qWords) { if (qw.equals(aw)) { hits++; break; } }
                }
                artistPct = aWords.length > 0 ? (hits * 50) / aWords.length : 0;
            } else artistPct = 50;

            int total;
            // Continuing that example with artist "Adele", the artist side matches fully for 50,
            // so the total is 75; a title share alone keeps its full value, while an artist share
            // alone is halved.
            if (titlePct > 0 && artistPct > 0) total = titlePct + artistPct;
            else if (titlePct > 0) total = titlePct + (artistPct / 2);
            else if (artistPct > 0) total = artistPct / 2;
            else total = 0;

            item.score = Math.min(100, total);
        }

        // The sort is in place, so the list passed on below is the same list, now reordered.
        Collections.sort(searchResults, new ScoreComparator(4));

        Context c = ((SongSearchDialog) host).context;
        if (c instanceof Activity) {
            ((Activity) c).runOnUiThread(new TagUpdateTask(this, (ArrayList) results, searchResults, (ResultAdapter) adapter, (ProgressBar) progressBar, (TextView) statusView, (MaterialButton) actionButton, 0));
        }
    }
}
