/*
 * Runnable whose kind selects one of two UI updates, with its seven slots holding different
 * objects for each kind. Kind 0 appends new search results to the dialog's list, refreshes the
 * adapter and restores the search controls. Any other kind runs two ActivityActions, stores the
 * fetched tag map on the TagEditorActivity, and replaces or clears the artwork state. It then
 * loads the lyrics from the map and shows cached metadata if there is any.
 */
package app.ui;

import aman.lyricify.TagEditorActivity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.search.SearchRanker;

public final class TagUpdateTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;


    public TagUpdateTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.seventh = obj7;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Publishes search results to the dialog list
                SearchRanker ranker = (SearchRanker) this.first;
                ArrayList oldList = (ArrayList) this.second;
                ArrayList newList = (ArrayList) this.third;
                ResultAdapter adapter = (ResultAdapter) this.fourth;
                ProgressBar progressBar = (ProgressBar) this.fifth;
                TextView empty = (TextView) this.sixth;
                MaterialButton button = (MaterialButton) this.seventh;

                // oldList is the list the adapter holds, so the new rows appear only after
                // notifyDataSetChanged. Appending keeps the rows that are already there.
                oldList.addAll(newList);
                adapter.notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
                // The empty message is shown only when the combined list has no entries. When
                // results exist, the status view's visibility is left as it was.
                if (oldList.isEmpty()) {
                    empty.setVisibility(View.VISIBLE);
                    empty.setText("No matches found");
                }
                SongSearchDialog.resetSearchButton((SongSearchDialog) ranker.host, button);
                break;

            default:
                // Applies fetched metadata and artwork to the tag editor
                ((ActivityAction) this.first).run();
                ((ActivityAction) this.second).run();
                
                TagEditorActivity activity = ((TagEditorResultListener) this.third).activity;
                HashMap data = (HashMap) this.fourth;
                
                // The map is stored as given, with its original key case; only the lyrics lookup
                // below uses the uppercased copy.
                activity.metadata = data;
                byte[] artworkBytes = (byte[]) this.sixth;
                
                // A zero-length array counts as no artwork and clears bitmap, bytes and mime type.
                // Width and height are left as they were whenever no bitmap is given.
                if (artworkBytes != null && artworkBytes.length > 0) {
                    ArtworkState state = activity.artworkState;
                    state.bitmap = (Bitmap) this.fifth;
                    state.bytes = artworkBytes;
                    state.mimeType = (String) this.seventh;
                    
                    if (state.bitmap != null) {
                        state.width = state.bitmap.getWidth();
                        state.height = state.bitmap.getHeight();
                    }
                    // apply runs after bitmap, bytes, mime type and size are set, in both
                    // branches, so it sees the final values.
                    state.apply();
                } else {
                    ArtworkState state = activity.artworkState;
                    state.bitmap = null;
                    state.bytes = null;
                    state.mimeType = null;
                    state.apply();
                }
                
                
                // Keys are uppercased so that "lyrics" and "Lyrics" both match LYRICS. If two keys
                // differ only by case, HashMap iteration order decides which value is kept. Every
                // key and value must be a String, or the casts throw ClassCastException. A null
                // map leaves the lyrics as the empty string.
                HashMap normalizedMap = new HashMap();
                if (data != null) {
                    for (Map.Entry entry : (Set<Map.Entry>) data.entrySet()) {
                        normalizedMap.put(((String) entry.getKey()).toUpperCase(), (String) entry.getValue());
                    }
                }
                
                activity.lyricsField.setLyrics((String) normalizedMap.getOrDefault("LYRICS", ""));
                
                // Metadata the editor was opened with, or that another screen left pending, goes
                // over the loaded tags.
                if (activity.songInfoState.cachedMetadata != null) {
                    activity.songInfoState.showApplyingCachedMetadata();
                }
                break;
        }
    }
}
