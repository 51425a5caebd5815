package app.ui;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes a motion cover video the artwork sheet downloads into a file, then runs on the UI thread.
 * A preview (keep false) starts playing in the sheet. A chosen cover (keep true) shows its progress
 * while it downloads, is saved to Movies/Lyricify and handed to the companion app, which turns it
 * into artwork for the editor.
 */
public final class ArtworkMotionHolder implements B4.d_2, Runnable {
    public final ArtworkMotionFragment fragment;
    public final File file;
    public final boolean keep;
    private boolean failed;
    private Uri saved;

    public ArtworkMotionHolder(ArtworkMotionFragment fragment) {
        this(fragment, new File(new File(fragment.activity.getCacheDir(), "motion_cache"), "motion_" + System.currentTimeMillis() + ".mp4"), true);
    }

    public ArtworkMotionHolder(ArtworkMotionFragment fragment, File file, boolean keep) {
        this.fragment = fragment;
        this.file = file;
        this.keep = keep;
    }

    @Override
    public final void g(B4.y_2 response) {
        try {
            if (!response.b() || response.o == null) {
                throw new IOException("HTTP " + response.l);
            }
            file.getParentFile().mkdirs();
            long total = response.o.contentLength();
            InputStream in = response.o.byteStream();
            OutputStream out = new FileOutputStream(file);
            byte[] buffer = new byte[65536];
            long written = 0;
            long shown = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                // The progress line is updated about every 256 KB, not on every read.
                if (keep && written - shown >= 262144) {
                    shown = written;
                    fragment.activity.runOnUiThread(new ProgressUpdater(this, written, total));
                }
            }
            out.close();
            in.close();
            if (keep) {
                saved = saveToMovies();
            }
        } catch (IOException e) {
            failed = true;
            file.delete();
        } finally {
            response.close();
        }
        fragment.activity.runOnUiThread(this);
    }

    @Override
    public final void j(IOException e) {
        failed = true;
        fragment.activity.runOnUiThread(this);
    }

    @Override
    public final void run() {
        // A closed sheet gets nothing.
        if (!fragment.m()) {
            return;
        }
        if (!keep) {
            if (failed) {
                fragment.previewProgress.setVisibility(View.GONE);
            } else {
                fragment.videoView.setVideoPath(file.getAbsolutePath());
            }
            return;
        }
        fragment.loadingContainer.setVisibility(View.GONE);
        if (failed || saved == null) {
            Toast.makeText(fragment.activity, "Download failed", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(fragment.activity, "Saved to Movies/Lyricify", Toast.LENGTH_SHORT).show();
        fragment.activity.shareToCompanion(saved);
        fragment.L();
    }

    // The companion app needs a content URI, so the video goes into the shared Movies folder.
    private Uri saveToMovies() throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DISPLAY_NAME, "Motion_" + System.currentTimeMillis() + ".mp4");
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        values.put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES + "/Lyricify");
        Uri uri = fragment.activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        OutputStream out = fragment.activity.getContentResolver().openOutputStream(uri);
        InputStream in = new FileInputStream(file);
        byte[] buffer = new byte[65536];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        out.close();
        return uri;
    }
}
