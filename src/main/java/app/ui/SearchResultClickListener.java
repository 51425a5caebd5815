/*
 * Handles a tap on a search result row, where the row index picks the SongInfo from the list the
 * dialog's adapter shows. With a tag editor target set, the song's fields are copied into the
 * target's host and a detail fetch is started. Otherwise, when the dialog was opened from
 * MainActivity, LyricsActivity is launched with the song and local file extras. With any other
 * context the tap only closes the dialog.
 */
package app.ui;

import aman.lyricify.LyricsActivity;
import aman.lyricify.MainActivity;
import aman.lyricify.TagEditorActivity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

public final class SearchResultClickListener implements AdapterView.OnItemClickListener {
    public final SongSearchDialog dialog;
    public final ArrayList results;

    public SearchResultClickListener(SongSearchDialog dialog, ArrayList results) {
        this.dialog = dialog;
        this.results = results;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long position) {

        SongSearchDialog dialog = this.dialog;
        SongInfo item = (SongInfo) this.results.get(i);
        // The dialog is dismissed first, so it closes on every branch, including when nothing is
        // launched.
        dialog.dialog.dismiss();

        listener.LyricsFragmentListener target = dialog.tagEditorTarget;
        if (target != null) {
            CornerPathBuilder repo = (CornerPathBuilder) target.host;
            ((TagEditorActivity) repo.activity).showStatus("Fetching details for " + item.title + "...");
            // These fields are set before fetchDetails is called, so they are already in place on
            // repo when the fetch starts.
            repo.cornerShape = item.title;
            repo.scratchPoints = item.artist;
            repo.scratchPoint = item.album;
            repo.tempPath = item.artworkUrl;
            
            String realId = item.id;
            repo.boundsPath = realId;
            
            DeviceInfo.fetchDetails(realId, false, new CallbackDispatcher(7, repo));

        } else {
            Context context = dialog.context;
            if (context instanceof MainActivity) {
                MainActivity activity = (MainActivity) context;
                Intent intent = new Intent(activity, LyricsActivity.class);
                intent.putExtra("SONG_ID", item.id);
                intent.putExtra("SONG_TITLE", item.title);
                intent.putExtra("SONG_ARTIST", item.artist);
                intent.putExtra("SONG_ARTWORK", item.artworkUrl);
                intent.putExtra("SONG_ALBUM", item.album);
                String durStr = item.duration();
                long ms = 0L;
                // Converts "m:ss" or "h:mm:ss" into milliseconds
                if (durStr != null && !durStr.trim().isEmpty()) {
                    try {
                        String clean = durStr.replace("Duration: ", "").trim();
                        String[] p = clean.split(":");
                        if (p.length == 2) {
                            // For example, "Duration: 3:45" splits into 3 and 45, which gives 225
                            // seconds and 225000 ms after the multiply; "1:02:03" gives 3723
                            // seconds. Any other number of parts leaves ms at 0. A non-numeric
                            // part throws before ms is assigned, so SONG_DURATION is then 0.
                            ms = Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
                        } else if (p.length == 3) {
                            ms = Integer.parseInt(p[0]) * 3600 + Integer.parseInt(p[1]) * 60 + Integer.parseInt(p[2]);
                        }
                        ms *= 1000L;
                    } catch (NumberFormatException ignore) {}
                }
                intent.putExtra("SONG_DURATION", ms);
                
                TrackInfo song = dialog.song;
                // The file path is read from song.path. The path and URI extras are added only
                // when they are non-null.
                String filePath = song.path;
                if (filePath != null) {
                    intent.putExtra("SONG_FILE_PATH", filePath);
                }
                Uri fileUri = song.uri;
                if (fileUri != null) {
                    intent.putExtra("SONG_FILE_URI", fileUri);
                }
                activity.startActivity(intent);
            }
        }
    }
}
