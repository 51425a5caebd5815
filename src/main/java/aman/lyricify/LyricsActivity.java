/*
 * Builds its screen in code, then asks DeviceInfo.fetchDetails for the song's details through a
 * ResultDispatcher bound to this activity. showLyrics takes a loaded LyricsData and showError
 * takes a failure message; both end in refreshUi, which enables Format and Save only when text is
 * shown. The format dialog turns each non-empty list of lyricsData into one choice, and the save
 * dialog hands off to listeners that save a .lrc file or embed the lyrics. Two result launchers
 * open the tag editor for the file and a folder picker that grants lasting access.
 */
package aman.lyricify;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContract;

import androidx.appcompat.app.AppCompatActivity;
import app.dialog.AppDialog;
import app.embed.EmbedManager;
import app.ui.ActionClickListener;
import app.ui.DeviceInfo;
import app.ui.DialogShowListener;
import app.ui.EmbedDialogListener;
import app.ui.LyricsData;
import app.ui.LyricsText;
import app.ui.ResultDispatcher;
import app.ui.SaveDialogListener;

import launcher.ResultLauncher;

import java.util.ArrayList;

/**
 * Lyrics of one catalogue song (extras SONG_ID, SONG_TITLE, SONG_ARTIST, SONG_ALBUM, SONG_ARTWORK,
 * SONG_DURATION, and the local file as SONG_FILE_PATH / SONG_FILE_URI when there is one). The
 * lyrics are loaded from the server and can be shown as line-synced, word-synced or plain text,
 * saved next to the audio file as .lrc, or embedded into its tags.
 */
public class LyricsActivity extends AppCompatActivity {
    /**
     * With no id, onCreate shows an error instead of loading.
     */
    public String songId;
    public String filePath;
    /**
     * Starts as a copy of filePath and is set back to it by prepareSave.
     */
    public String songPath;
    /**
     * The lyrics text being shown (one of the formats offered by the format dialog).
     */
    public String currentLyrics;
    public ImageView artworkView;
    public TextView headerView;
    public TextView statusView;
    /**
     * Shows the lyrics text.
     */
    public TextView lyricsView;
    /**
     * lyricsHolder and lyricsEditor are the same object (see onCreate), so the shown text and the
     * text a save writes stay in step.
     */
    public LyricsText lyricsHolder;
    public LyricsText lyricsEditor;
    public Button formatButton;
    public Button saveButton;
    public LyricsData lyricsData;
    /**
     * progressDialog and saveDialog are never created here; dismissProgress closes whichever one
     * some other code has opened.
     */
    public AlertDialog progressDialog;
    public AlertDialog saveDialog;
    public ResultDispatcher dispatcher;
    public EmbedManager embedManager;
    public ResultLauncher metadataLauncher;
    public ResultLauncher documentLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceInfo.init(this);
        Intent intent = getIntent();
        songId = intent.getStringExtra("SONG_ID");
        filePath = intent.getStringExtra("SONG_FILE_PATH");
        // Both paths start equal; songPath is reset to filePath in prepareSave.
        songPath = filePath;

        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        // The song's artwork from the catalogue (SONG_ARTWORK), loaded as the app loads images.
        artworkView = new ImageView(this);
        artworkView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        artworkView.setImageResource(R.drawable.placeholder_song);
        // A square of 8 paddings: at density 2 the padding is 32 px, so the artwork is 256 px.
        root.addView(artworkView, new LinearLayout.LayoutParams(8 * padding, 8 * padding));
        String artworkUrl = intent.getStringExtra("SONG_ARTWORK");
        if (artworkUrl != null && !artworkUrl.isEmpty()) {
            com.bumptech.glide.c_2.d(this).t(artworkUrl).O(artworkView);
        }
        headerView = new TextView(this);
        headerView.setTextSize(20f);
        String title = intent.getStringExtra("SONG_TITLE");
        String artist = intent.getStringExtra("SONG_ARTIST");
        // Gives "Title - Artist"; a missing or empty artist leaves "Title", and a missing title
        // gives " - Artist".
        headerView.setText((title != null ? title : "") + (artist != null && !artist.isEmpty() ? " - " + artist : ""));
        root.addView(headerView);
        statusView = new TextView(this);
        statusView.setText("Loading lyrics...");
        root.addView(statusView);

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        formatButton = new Button(this);
        formatButton.setText("Format");
        formatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFormatDialog();
            }
        });
        buttons.addView(formatButton);
        saveButton = new Button(this);
        saveButton.setText("Save");
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSaveDialog();
            }
        });
        buttons.addView(saveButton);
        root.addView(buttons);

        ScrollView scroll = new ScrollView(this);
        lyricsView = new TextView(this);
        lyricsView.setTextSize(16f);
        lyricsView.setTextIsSelectable(true);
        scroll.addView(lyricsView);
        // A height of 0 with weight 1 lets the scroll take all height left below the buttons.
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        lyricsHolder = new LyricsText(lyricsView);
        // Shares one object on purpose, so applyLyrics changes the text on screen too.
        lyricsEditor = lyricsHolder;
        dispatcher = new ResultDispatcher(this);
        embedManager = new EmbedManager(this, dispatcher);
        // The tag editor opened on the audio file ("Metadata" after a save), with the song this
        // screen shows and the details fetched for it.
        metadataLauncher = registerForActivityResult(new ActivityResultContract() {
            @Override
            public Intent createIntent(Context context, Object input) {
                // The input is the audio file's path. The rest passes along what this screen
                // already has, so the editor starts from the same song and fetched details.
                return new Intent(context, TagEditorActivity.class).putExtra("FILE_PATH", (String) input)
                        .putExtra("SONG_ID", songId).putExtra("SONG_TITLE", title).putExtra("SONG_ARTIST", artist)
                        .putExtra("SONG_ALBUM", intent.getStringExtra("SONG_ALBUM")).putExtra("ARTWORK_URL", artworkUrl)
                        .putExtra("CACHED_METADATA", lyricsData);
            }

            @Override
            public Object parseResult(int resultCode, Intent data) {
                // Only the result code comes back, and the callback below ignores it.
                return resultCode;
            }
        }, new h.b_2() {
            @Override
            public void b(Object result) {
            }
        });
        // The folder picker of a save without access: the picked folder stays writable for later
        // saves.
        documentLauncher = registerForActivityResult(new ActivityResultContract() {
            @Override
            public Intent createIntent(Context context, Object input) {
                // The input is a ready-made picker intent. Adding the read, write and persistable
                // grant flags lets the callback below keep the access.
                return ((Intent) input).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            }

            @Override
            public Object parseResult(int resultCode, Intent data) {
                // Cancel or a missing result gives null, which the callback skips.
                return resultCode == RESULT_OK && data != null ? data.getData() : null;
            }
        }, new h.b_2() {
            @Override
            public void b(Object result) {
                if (result != null) {
                    // Keeps read and write access to the picked folder after restarts, so later
                    // saves need no picker.
                    getContentResolver().takePersistableUriPermission((Uri) result, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    statusView.setText("Folder access granted: save again");
                }
            }
        });
        // Runs before any lyrics are loaded, so both buttons start disabled.
        refreshUi();
        if (songId != null) {
            DeviceInfo.fetchDetails(songId, false, dispatcher);
        } else {
            showError("No song id");
        }
    }

    /**
     * Shows freshly loaded lyrics, line-synced when the song has timing, else plain.
     */
    public void showLyrics(LyricsData data) {
        lyricsData = data;
        // Falls back to details when lines is null or empty: for example, lines null and details
        // ["a", "b"] give "a\nb".
        String text = join(data.lines);
        if (text.isEmpty()) {
            text = join(data.details);
        }
        // The status line is cleared when text was found.
        statusView.setText(text.isEmpty() ? "No lyrics found" : "");
        currentLyrics = text;
        lyricsHolder.setText(text);
        // Because the holder and the editor are the same object, this sets the same text a second
        // time.
        applyLyrics(text);
        refreshUi();
    }

    public void showError(String message) {
        statusView.setText("Error: " + message);
        refreshUi();
    }

    /**
     * The formats the loaded lyrics can be shown in, each a choice of an AppDialog.
     */
    public void showFormatDialog() {
        AppDialog dialog = new AppDialog(this, "Lyrics format");
        dialog.setOnShowListener(new DialogShowListener());
        // lyricsData is non-null here, because refreshUi enables the Format button only when it is
        // set.
        addFormat(dialog, "Line-synced (LRC)", join(lyricsData.lines));
        addFormat(dialog, "Word-synced (enhanced LRC)", join(lyricsData.extras));
        addFormat(dialog, "Plain text", join(lyricsData.details));
        dialog.show();
    }

    public void addFormat(AppDialog dialog, String label, String text) {
        // Empty formats are left out, so the dialog lists only what this song has.
        if (!text.isEmpty()) {
            dialog.addChoice(label, new ActionClickListener(0, this, dialog, text));
        }
    }

    public void showSaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("Save lyrics");
        // The extension passed here decides what the positive button saves.
        builder.setPositiveButton("Save .lrc", new SaveDialogListener(this, ".lrc", 0));
        builder.setNeutralButton("Embed in file", new EmbedDialogListener(this, 0));
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    /**
     * Makes text the lyrics that a save or an embed writes.
     */
    public void applyLyrics(String text) {
        lyricsEditor.setText(text);
    }

    /**
     * Format and save need loaded lyrics; save also needs the audio file.
     */
    public void refreshUi() {
        // Reads the holder's current text, so a format choice that empties it also disables the
        // buttons.
        boolean hasLyrics = !lyricsHolder.getText().isEmpty();
        formatButton.setEnabled(hasLyrics && lyricsData != null);
        // Save also needs a local file path; songs with none can be shown but not saved.
        saveButton.setEnabled(hasLyrics && filePath != null && !filePath.isEmpty());
    }

    public void prepareSave() {
        dismissProgress();
        // Closes any open progress dialog first, then points songPath back at the audio file.
        songPath = filePath;
    }

    /**
     * Closes whichever progress dialog (saving or embedding) is open.
     */
    public void dismissProgress() {
        // Each dialog is closed only if it exists and is showing, so calling this with none open
        // does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (saveDialog != null && saveDialog.isShowing()) {
            saveDialog.dismiss();
        }
    }

    /**
     * Joins elements by their string form, one per line, without a trailing newline: ["a", "b"]
     * gives "a\nb", and null or empty gives "". A null element becomes "null".
     */
    public static String join(ArrayList lines) {
        if (lines == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        for (Object line : lines) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(line);
        }
        return text.toString();
    }
}
