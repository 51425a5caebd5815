/*
 * Handles activity results and a toolbar menu click for the tag editor, with the constructor mode
 * choosing which result is expected. Mode 2 keeps lasting access to a granted Uri. Mode 1 sends a
 * picked file to sharing if it is a video and to artwork loading otherwise. Any other mode loads a
 * converted result as artwork. The menu handler saves tags for the save item only.
 */
package app.ui;

import aman.lyricify.R;
import aman.lyricify.TagEditorActivity;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

public final class TagEditorResultListener implements h.b_2, r.W0_2 {
    public final int mode;
    public final TagEditorActivity activity;

    public TagEditorResultListener(TagEditorActivity tagEditorActivity, int mode) {
        this.mode = mode;
        this.activity = tagEditorActivity;
    }

    @Override // h.b_2
    public final void b(Object obj) {
        h.a_2 result = (h.a_2) obj;
        Intent intent;
        Intent intent2;
        Uri data;
        Uri data3;
        switch (this.mode) {
            case 2:
                TagEditorActivity tagEditorActivity = this.activity;
                tagEditorActivity.getClass();
                // The grant is taken only when i_2 is -1 and j holds an Intent with a data Uri;
                // otherwise nothing happens.
                if (result.i_2 == -1 && (intent = result.j) != null && (data = intent.getData()) != null) {
                    tagEditorActivity.getContentResolver().takePersistableUriPermission(data, 3);
                    Toast.makeText(tagEditorActivity, "✓ Access granted! Try saving again.", 1).show();
                }
                break;
            case 1:
                TagEditorActivity tagEditorActivity2 = this.activity;
                tagEditorActivity2.getClass();
                if (result.i_2 == -1 && (intent2 = result.j) != null && intent2.getData() != null) {
                    Uri data2 = intent2.getData();
                    // getType may return null for an unknown type, and then isVideo stays false.
                    // For example, "video/mp4" goes to shareToCompanion, while "image/png" or null
                    // goes to loadFromUri.
                    String type = tagEditorActivity2.getContentResolver().getType(data2);
                    boolean isVideo = false;
                    if (type != null && type.startsWith("video/")) {
                        isVideo = true;
                    }
                    if (isVideo) {
                        tagEditorActivity2.shareToCompanion(data2);
                        break;
                    } else {
                        tagEditorActivity2.artworkState.loadFromUri(data2);
                        break;
                    }
                }
                break;
            default:
                TagEditorActivity tagEditorActivity3 = this.activity;
                tagEditorActivity3.getClass();
                // A result other than -1 returns at once. A -1 result with no Intent or no data
                // falls through silently, with no toast.
                if (result.i_2 == -1) {
                    Intent intent3 = result.j;
                    if (intent3 != null && (data3 = intent3.getData()) != null) {
                        tagEditorActivity3.artworkState.loadFromUri(data3);
                        Toast.makeText(tagEditorActivity3, "Video converted successfully!", 0).show();
                        break;
                    }
                } else {
                    return;
                }
                break;
        }
    }

    @Override // r.W0_2
    public final boolean onMenuItemClick(MenuItem menuItem) {
        TagEditorActivity tagEditorActivity = this.activity;
        tagEditorActivity.getClass();
        // Returning false for other items leaves them unhandled, while true marks the save click
        // as consumed.
        if (menuItem.getItemId() != R.id.action_save) {
            return false;
        }
        tagEditorActivity.saveTags();
        return true;
    }
}
