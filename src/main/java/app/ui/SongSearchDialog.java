/*
 * Song search dialog. show builds a full-screen, borderless dialog, fills the title and artist
 * fields from the song, and loads artwork from the first source available. It then wires the FAB,
 * the search button and the results list to helpers that share one results list and one adapter.
 * hideFab and tagEditorTarget are plain fields that callers set before show. hideFab is read only
 * during show, while tagEditorTarget is read when a result is tapped. The search task runs once
 * before the dialog is displayed.
 */
package app.ui;

import aman.lyricify.R;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.util.ArrayList;

public final class SongSearchDialog {
    public final Context context;
    public final TrackInfo song;
    public final Bitmap artwork;
    public Dialog dialog;
    public boolean hideFab = false;
    public listener.LyricsFragmentListener tagEditorTarget;

    public SongSearchDialog(Context context, TrackInfo song, Bitmap artwork) {
        this.context = context;
        this.song = song;
        this.artwork = artwork;
    }

    /**
     * Restores the search button to its idle look: enabled, labelled SEARCH, with the pill
     * background tint and black text. TagUpdateTask calls it after results are published.
     */
    public static void resetSearchButton(SongSearchDialog dialog, MaterialButton button) {
        button.setEnabled(true);
        button.setText("SEARCH");
        button.setBackgroundTintList(ColorStateList.valueOf(dialog.context.getColor(R.color.pill_background)));
        button.setTextColor(Color.BLACK);
    }

    public final void show() {
        Context context = this.context;
        // The searches below go through the app's API client, which needs a context first.
        DeviceInfo.init(context);
        Dialog dialog = new Dialog(context);
        this.dialog = dialog;
        // Feature 1 is Window.FEATURE_NO_TITLE. Below, a transparent ColorDrawable and
        // MATCH_PARENT (-1) sizes remove the default frame and make the dialog fill the screen.
        // The window calls are skipped when getWindow returns null.
        dialog.requestWindowFeature(1);
        this.dialog.setContentView(R.layout.layout_song_details_dialog);
        if (this.dialog.getWindow() != null) {
            this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            this.dialog.getWindow().setLayout(-1, -1);
        }

        ImageView artworkView = (ImageView) this.dialog.findViewById(R.id.dialog_artwork);
        TextInputEditText titleInput = (TextInputEditText) this.dialog.findViewById(R.id.dialog_input_title);
        TextInputEditText artistInput = (TextInputEditText) this.dialog.findViewById(R.id.dialog_input_artist);
        MaterialButton searchButton = (MaterialButton) this.dialog.findViewById(R.id.dialog_btn_search);
        ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton) this.dialog.findViewById(R.id.btn_copy_lyrics);
        ProgressBar progressBar = (ProgressBar) this.dialog.findViewById(R.id.dialog_progress);
        ListView listView = (ListView) this.dialog.findViewById(R.id.dialog_list_results);
        TextView statusView = (TextView) this.dialog.findViewById(R.id.dialog_status_text);

        if (this.hideFab) {
            fab.setVisibility(View.GONE);
        }

        titleInput.setText(this.song.title);
        artistInput.setText(this.song.artist);

        // Artwork source: audio file on disk, given bitmap, album art id, then content uri
        String path = this.song.path;
        if (path != null) {
            // lastModified returns 0 for a missing file, and the catch also leaves 0, so the key
            // still builds. The modified time goes into the key together with the path.
            long modified = 0L;
            try {
                modified = new File(path).lastModified();
            } catch (Exception e) {
            }
            d.AudioFileCover key = new d.AudioFileCover(modified, path);
            
            com.bumptech.glide.m request = (com.bumptech.glide.m) ((com.bumptech.glide.m) ((com.bumptech.glide.m) ((com.bumptech.glide.m) com.bumptech.glide.c_2.d(context).s(key).f(k2.l_2.c)).t()).i()).o();
            // On failure, ArtworkLoadCallback kind 0 checks this dialog's bitmap and posts a
            // UiRunnable to the view only when a bitmap was given.
            request.P(new ArtworkLoadCallback(this, 0, artworkView)).O(artworkView);
        } else {
            Bitmap bmp = this.artwork;
            if (bmp != null) {
                ((com.bumptech.glide.m) ((com.bumptech.glide.m) com.bumptech.glide.c_2.d(context).q(bmp)
                        .t())
                        .c())
                        .O(artworkView);
            } else {
                long albumId = this.song.albumId;
                // Album ids of 0 or below count as absent and fall through to the content uri.
                // When there is no uri either, the view keeps whatever the layout set.
                if (albumId > 0) {
                    Uri scanUri = ContentUris.withAppendedId(ArtUriConstants.baseUri, albumId);
                    ((com.bumptech.glide.m) ((com.bumptech.glide.m) com.bumptech.glide.c_2.d(context)
                            .r(scanUri)
                            .t())
                            .c())
                            .O(artworkView);
                } else {
                    Uri uri = this.song.uri;
                    if (uri != null) {
                        ((com.bumptech.glide.m) ((com.bumptech.glide.m) com.bumptech.glide.c_2.d(context)
                                .r(uri)
                                .t())
                                .c())
                                .O(artworkView);
                    }
                }
            }
        }

        fab.setOnClickListener(new SwitchClickListener(1, this));

        // The same results list backs the adapter, the search task and the click listener, so a
        // tapped row index points at the matching entry.
        ArrayList results = new ArrayList();
        ResultAdapter adapter = new ResultAdapter(0, context, results);
        listView.setAdapter(adapter);

        SearchTask searchTask = new SearchTask(this, titleInput, artistInput, progressBar, statusView, results, adapter, searchButton);
        searchButton.setOnClickListener(new SwitchClickListener(2, searchTask));
        listView.setOnItemClickListener(new SearchResultClickListener(this, results));
        searchTask.run();
        this.dialog.show();
    }
}
