/*
 * Handles clicks on the fragment's artwork panel, with the constructor mode choosing the button.
 * Mode 0 shows or hides the tall list. Modes 1 and 2 forward the click to the activity's choose
 * and remove artwork buttons. Mode 3 downloads the artwork at a typed size. Any other mode saves
 * the current artwork to the device gallery. Every mode except 0 calls the fragment's L()
 * afterwards, though mode 3 calls it only when a download starts.
 */
package app.ui;

import aman.lyricify.R;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.OutputStream;

public final class VideoPanelClickListener implements View.OnClickListener {
    public final int mode;
    public final ArtworkMotionFragment host;

    public VideoPanelClickListener(ArtworkMotionFragment artworkMotionFragment, int mode) {
        this.mode = mode;
        this.host = artworkMotionFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        switch (this.mode) {
            case 0:
                ArtworkMotionFragment artworkMotionFragment = this.host;
                // Each click flips the tall list. When shown, the tall arrow is rotated 180 degrees.
                boolean wasShown = artworkMotionFragment.tallListShown;
                artworkMotionFragment.tallListShown = !wasShown;
                artworkMotionFragment.motionList.setVisibility(!wasShown ? View.VISIBLE : View.GONE);
                artworkMotionFragment.tallArrow.setRotation(artworkMotionFragment.tallListShown ? 180.0f : 0.0f);
                return;
            case 1:
                ArtworkMotionFragment artworkMotionFragment2 = this.host;
                // performClick reuses the activity's own button handler, so choosing artwork runs
                // the same code as tapping that button.
                artworkMotionFragment2.activity.findViewById(R.id.chooseArtworkBtn).performClick();
                artworkMotionFragment2.L();
                return;
            case 2:
                ArtworkMotionFragment artworkMotionFragment3 = this.host;
                artworkMotionFragment3.activity.findViewById(R.id.removeArtworkBtn).performClick();
                artworkMotionFragment3.L();
                return;
            case 3:
                ArtworkMotionFragment artworkMotionFragment4 = this.host;
                String width = artworkMotionFragment4.widthInput.getText().toString();
                String height = artworkMotionFragment4.heightInput.getText().toString();
                // When either size box is empty or no URL template is set, nothing is downloaded
                // and L() is not called.
                if (!width.isEmpty() && !height.isEmpty() && (str = artworkMotionFragment4.artworkUrl) != null) {
                    ArtworkState state = artworkMotionFragment4.activity.artworkState;
                    state.getClass();
                    state.activity.showStatus("Downloading " + width + "x" + height + "...");
                    // The placeholders are filled as typed, with no number check. For example,
                    // "{w}x{h}.{f}" with 600 and 400 becomes "600x400.jpg".
                    state.downloadArtwork(str.replace("{w}", width).replace("{h}", height).replace("{f}", "jpg"));
                    artworkMotionFragment4.L();
                    return;
                }
                return;
            default:
                ArtworkMotionFragment artworkMotionFragment5 = this.host;
                ArtworkState artworkState = artworkMotionFragment5.activity.artworkState;
                // This is the fallback type when the chosen source has bytes but no stored MIME
                // type.
                String mimeType = "image/jpeg";
                byte[] bytes = null;
                Bitmap bitmap = null;
                // Pending new artwork wins over current artwork, and within each, raw bytes win
                // over a bitmap. Bytes keep their encoding, while a bitmap is re-encoded as JPEG.
                // If hasNewArtwork is set with no newBytes and no newBitmap, the save reports no
                // artwork even when older artwork exists.
                if (artworkState.hasNewArtwork) {
                    byte[] newBytes = artworkState.newBytes;
                    if (newBytes != null) {
                        String newMime = artworkState.newMimeType;
                        if (newMime != null) {
                            mimeType = newMime;
                        }
                        bytes = newBytes;
                        bitmap = null;
                    } else {
                        bitmap = artworkState.newBitmap;
                    }
                } else {
                    bytes = artworkState.bytes;
                    if (bytes != null) {
                        String currentMime = artworkState.mimeType;
                        if (currentMime != null) {
                            mimeType = currentMime;
                        }
                    } else {
                        bitmap = artworkState.bitmap;
                    }
                }
                Context context = artworkState.activity;
                if (bytes != null) {
                    try {
                        // The extension follows the chosen MIME type. For example, bytes typed
                        // "image/png" are saved under that type, and the toast shows the extension
                        // in upper case.
                        String extension = ArtworkState.extensionForMime(mimeType);
                        // The millisecond timestamp gives each save its own file name.
                        String fileName = "Cover_" + System.currentTimeMillis() + extension;
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", fileName);
                        contentValues.put("mime_type", mimeType);
                        // relative_path puts the file under Pictures/Lyricify; MediaStore supports
                        // this column from API level 29.
                        contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "/Lyricify");
                        Uri insert = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        // insert returns null when no row could be created; then nothing is
                        // written and no toast appears.
                        if (insert != null) {
                            // try-with-resources closes the stream even if write throws, and the
                            // exception reaches the catch below.
                            try (OutputStream openOutputStream = context.getContentResolver().openOutputStream(insert)) {
                                openOutputStream.write(bytes);
                                openOutputStream.flush();
                            }
                            Toast.makeText(context, "Saved " + extension.toUpperCase() + " to Gallery", 1).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(context, "Failed to save: " + e.getMessage(), 0).show();
                        e.printStackTrace();
                    }
                } else if (bitmap != null) {
                    try {
                        String jpegName = "Cover_" + System.currentTimeMillis() + ".jpg";
                        ContentValues contentValues2 = new ContentValues();
                        contentValues2.put("_display_name", jpegName);
                        contentValues2.put("mime_type", "image/jpeg");
                        contentValues2.put("relative_path", Environment.DIRECTORY_PICTURES + "/Lyricify");
                        Uri insert2 = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues2);
                        if (insert2 != null) {
                            OutputStream openOutputStream2 = context.getContentResolver().openOutputStream(insert2);
                            // A bitmap has no original encoding here, so it is compressed as JPEG
                            // at quality 100.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream2);
                            if (openOutputStream2 != null) {
                                openOutputStream2.close();
                            }
                            Toast.makeText(context, "Saved to Pictures/Lyricify", 1).show();
                        }
                    } catch (Exception e2) {
                        Toast.makeText(context, "Failed to save: " + e2.getMessage(), 0).show();
                        e2.printStackTrace();
                    }
                } else {
                    // This runs when the chosen source holds neither bytes nor a bitmap.
                    Toast.makeText(context, "No artwork to save", 0).show();
                }
                // L() runs after every save attempt, whether it worked, failed or found nothing.
                artworkMotionFragment5.L();
                return;
        }
    }
}
