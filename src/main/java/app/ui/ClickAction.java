package app.ui;

import aman.lyricify.TagEditorActivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * The tag editor's click handlers, chosen by code: 0 and 8 pick artwork (an image, or a video for
 * the companion app), 1 removes the artwork, 2 searches the song online, 3 and 10 save, 4 picks a
 * video for the companion app, 5 adds a tag row, 6 switches the lyrics between synced and plain,
 * 7 opens the artwork sheet and 9 (the toolbar's up arrow) goes back.
 */
public final class ClickAction implements View.OnClickListener {
    public final TagEditorActivity activity;
    public final int code;

    public ClickAction(TagEditorActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onClick(View view) {
        TagEditorActivity activity = this.activity;
        switch (this.code) {
            case 0:
            case 8: {
                // The result is routed by its MIME type: videos go to the companion app, anything
                // else is read as an image.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                activity.filePickerLauncher.launch(intent);
                return;
            }
            case 1:
                activity.artworkState.removeArtwork();
                return;
            case 2:
                activity.songInfoState.openSongSearch();
                return;
            case 4: {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("video/*");
                activity.filePickerLauncher.launch(intent);
                return;
            }
            case 5: {
                // The key is upper-cased by AddTagListener; a blank key or value adds nothing.
                LinearLayout fields = new LinearLayout(activity);
                fields.setOrientation(LinearLayout.VERTICAL);
                int padding = Math.round(20 * activity.getResources().getDisplayMetrics().density);
                fields.setPadding(padding, padding / 2, padding, 0);
                EditText keyField = new EditText(activity);
                keyField.setHint("Tag name");
                keyField.setSingleLine(true);
                EditText valueField = new EditText(activity);
                valueField.setHint("Value");
                fields.addView(keyField);
                fields.addView(valueField);
                new AlertDialog.Builder(activity)
                        .setTitle("Add Tag")
                        .setView(fields)
                        .setPositiveButton("Add", new AddTagListener(activity.backgroundTaskRunner, keyField, valueField, activity.fieldRows, new ActivityAction(activity, 3)))
                        .setNegativeButton("Cancel", null)
                        .show();
                return;
            }
            case 6:
                activity.lyricsField.toggle();
                return;
            case 7: {
                // The sheet's resize needs the artwork URL template; its motion list starts from
                // the song's catalogue id.
                ArtworkMotionFragment sheet = new ArtworkMotionFragment();
                Bundle arguments = new Bundle();
                arguments.putString("TRACK_URL", (String) activity.songInfoState.boundsPath);
                arguments.putString("ARTWORK_URL", (String) activity.songInfoState.tempPath);
                sheet.n_2 = arguments;
                sheet.show(activity.getSupportFragmentManager(), "ArtworkMotionFragment");
                return;
            }
            case 9:
                activity.onBackPressed();
                return;
            default:
                activity.saveTags();
                return;
        }
    }
}
