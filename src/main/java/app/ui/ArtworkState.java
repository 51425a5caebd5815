package app.ui;

import aman.lyricify.TagEditorActivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.button.MaterialButton;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The tag editor's artwork: the picture read from the file (bitmap, bytes, mimeType) and a pending
 * replacement (newBitmap, newBytes, newMimeType) from the picker, the companion app or a download.
 * A pending change with no picture removes the artwork on save. The shown picture is the pending
 * one when there is a change, else the file's.
 */
public final class ArtworkState {
    public final TagEditorActivity activity;
    public final ImageView imageView;
    public final TextView placeholder;
    /**
     * The remove button: enabled while a picture is shown.
     */
    public final MaterialButton removeButton;
    public final Runnable callback;

    // The file's artwork, set by the load and shown by apply()
    public Bitmap bitmap;
    public byte[] bytes;
    public String mimeType;
    public int width;
    public int height;

    public boolean hasNewArtwork;
    public Bitmap newBitmap;
    public byte[] newBytes;
    public String newMimeType;

    /**
     * The picture shown now, pending or the file's.
     */
    public Bitmap coverBitmap;
    /**
     * Set once artwork from an online match has been shown.
     */
    public boolean loaded;

    public ArtworkState(TagEditorActivity activity, ImageView imageView, LinearLayout container, TextView placeholder, MaterialButton removeButton, ActivityAction onChanged) {
        this.activity = activity;
        this.imageView = imageView;
        this.placeholder = placeholder;
        this.removeButton = removeButton;
        this.callback = onChanged;
    }

    /**
     * Shows the file's artwork after a load. A pending change is dropped: the file now holds what
     * the editor was showing.
     */
    public void apply() {
        hasNewArtwork = false;
        newBitmap = null;
        newBytes = null;
        newMimeType = null;
        show();
    }

    /**
     * Makes the picture the pending artwork. A null bitmap with null bytes marks the artwork for
     * removal.
     */
    public void setNewArtwork(Bitmap bitmap, byte[] bytes, String mimeType) {
        hasNewArtwork = true;
        newBitmap = bitmap;
        newBytes = bytes;
        newMimeType = mimeType;
        show();
        callback.run();
    }

    public void removeArtwork() {
        setNewArtwork(null, null, null);
    }

    /**
     * Reads an image picked on the device (or returned by the companion app) off the UI thread and
     * makes it the pending artwork.
     */
    public void loadFromUri(Uri uri) {
        new Thread(new ArtworkFetch(this, null, uri)).start();
    }

    /**
     * Downloads an image off the UI thread and makes it the pending artwork, then hides the status
     * overlay.
     */
    public void downloadArtwork(String url) {
        new Thread(new ArtworkFetch(this, url, null)).start();
    }

    /**
     * File suffix for an image MIME type, with the dot; JPEG for anything unknown.
     */
    public static String extensionForMime(String mimeType) {
        if (mimeType == null) {
            return ".jpg";
        }
        switch (mimeType.toLowerCase()) {
            case "image/png":
                return ".png";
            case "image/webp":
                return ".webp";
            case "image/gif":
                return ".gif";
            case "image/bmp":
                return ".bmp";
            default:
                return ".jpg";
        }
    }

    private void show() {
        Bitmap shown = hasNewArtwork ? newBitmap : bitmap;
        coverBitmap = shown;
        if (shown != null) {
            imageView.setImageBitmap(shown);
            imageView.setVisibility(View.VISIBLE);
            placeholder.setVisibility(View.GONE);
        } else {
            imageView.setImageDrawable(null);
            placeholder.setVisibility(View.VISIBLE);
        }
        removeButton.setEnabled(shown != null);
    }

    /**
     * Reads the image bytes on a worker thread, then runs again on the UI thread to hand them over.
     */
    private static final class ArtworkFetch implements Runnable {
        private final ArtworkState state;
        private final String url;
        private final Uri uri;
        private boolean done;
        private byte[] data;
        private String type;
        private Bitmap picture;
        private Exception error;

        ArtworkFetch(ArtworkState state, String url, Uri uri) {
            this.state = state;
            this.url = url;
            this.uri = uri;
        }

        @Override
        public void run() {
            if (done) {
                deliver();
                return;
            }
            try {
                InputStream in;
                if (uri != null) {
                    in = state.activity.getContentResolver().openInputStream(uri);
                    type = state.activity.getContentResolver().getType(uri);
                } else {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    if (connection.getResponseCode() / 100 != 2) {
                        throw new java.io.IOException("HTTP " + connection.getResponseCode());
                    }
                    in = connection.getInputStream();
                    type = connection.getContentType();
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                in.close();
                data = out.toByteArray();
                picture = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (picture == null) {
                    throw new java.io.IOException("Not an image");
                }
                // A content type with parameters ("image/jpeg; charset=...") keeps only the type.
                if (type != null && type.contains(";")) {
                    type = type.substring(0, type.indexOf(';')).trim();
                }
                if (type == null || !type.startsWith("image/")) {
                    type = "image/jpeg";
                }
            } catch (Exception e) {
                error = e;
            }
            done = true;
            state.activity.runOnUiThread(this);
        }

        private void deliver() {
            if (url != null) {
                state.activity.refreshUi();
            }
            if (error != null) {
                Toast.makeText(state.activity, "Failed to load artwork: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            state.setNewArtwork(picture, data, type);
        }
    }
}
