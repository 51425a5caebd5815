package app.ui;

import aman.lyricify.TagEditorActivity;
import aman.taglib.TagLib;

import android.app.AlertDialog;
import android.content.Context;
import android.content.UriPermission;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Saves the editor's values into the audio file, on a worker thread. The tags are written into a
 * copy in the cache first and the copy is written back over the file at the end, so a failure
 * midway leaves the file as it was. When the file cannot be written directly, a folder granted
 * through the system picker is tried; without one the user is asked to grant it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class TagSaveTask implements Runnable {
    public final TagRepository repo;
    public final String title, artist, album, albumArtist, genre, year, track, disc;
    public final String composer, lyricist, comment, releaseDate, locale, language;
    public final String unsyncedLyrics, lrc, elrc, lyrics;
    public final HashMap extras;
    public final String filePath;
    public final HashMap originalMetadata;
    public final boolean artworkChanged;
    public final byte[] artworkBytes;
    public final String artworkMimeType;
    public final Bitmap artworkBitmap;
    public final ActivityAction onDone;

    public TagSaveTask(TagRepository repo, String title, String artist, String album, String albumArtist, String genre, String year, String track, String disc, String composer, String lyricist, String comment, String releaseDate, String locale, String language, String unsyncedLyrics, String lrc, String elrc, String lyrics, HashMap extras, String filePath, HashMap originalMetadata, boolean artworkChanged, byte[] artworkBytes, String artworkMimeType, Bitmap artworkBitmap, ActivityAction onDone) {
        this.repo = repo;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.albumArtist = albumArtist;
        this.genre = genre;
        this.year = year;
        this.track = track;
        this.disc = disc;
        this.composer = composer;
        this.lyricist = lyricist;
        this.comment = comment;
        this.releaseDate = releaseDate;
        this.locale = locale;
        this.language = language;
        this.unsyncedLyrics = unsyncedLyrics;
        this.lrc = lrc;
        this.elrc = elrc;
        this.lyrics = lyrics;
        this.extras = extras;
        this.filePath = filePath;
        this.originalMetadata = originalMetadata;
        this.artworkChanged = artworkChanged;
        this.artworkBytes = artworkBytes;
        this.artworkMimeType = artworkMimeType;
        this.artworkBitmap = artworkBitmap;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        TagEditorActivity activity = repo.activity;
        TagLib tagLib = repo.tagLib;
        try {
            File original = new File(filePath);
            activity.runOnUiThread(new StatusTextUpdater(repo, 4));
            // The copy keeps the file's extension, which tells the tag library the format.
            String name = original.getName();
            File copy = new File(activity.getCacheDir(), "tag_edit_" + System.currentTimeMillis() + (name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')) : ""));
            copyStream(new FileInputStream(original), new FileOutputStream(copy));
            try {
                HashMap<String, String> tags = new HashMap<>();
                tags.put("TITLE", clean(title));
                tags.put("ARTIST", clean(artist));
                tags.put("ALBUM", clean(album));
                tags.put("ALBUMARTIST", clean(albumArtist));
                tags.put("GENRE", clean(genre));
                tags.put("DATE", clean(year));
                tags.put("TRACKNUMBER", clean(track));
                tags.put("DISCNUMBER", clean(disc));
                tags.put("COMPOSER", clean(composer));
                tags.put("LYRICIST", clean(lyricist));
                tags.put("COMMENT", clean(comment));
                tags.put("RELEASEDATE", clean(releaseDate));
                tags.put("LOCALE", clean(locale));
                tags.put("LANGUAGE", clean(language));
                tags.put("UNSYNCEDLYRICS", clean(unsyncedLyrics));
                tags.put("LRC", clean(lrc));
                tags.put("ELRC", clean(elrc));
                tags.put("LYRICS", clean(lyrics));
                for (Map.Entry<String, String> entry : ((HashMap<String, String>) extras).entrySet()) {
                    tags.put(entry.getKey().toUpperCase(), clean(entry.getValue()));
                }

                // Tags the file had that are neither a fixed field nor a remaining extra row were
                // deleted in the editor. WRITER stays: the lyricist field only shows it.
                activity.runOnUiThread(new StatusTextUpdater(repo, 5));
                HashMap<String, String> removed = new HashMap<>();
                if (originalMetadata != null) {
                    for (Object key : originalMetadata.keySet()) {
                        String upper = ((String) key).toUpperCase();
                        if (!tags.containsKey(upper) && !TagRepository.ignoredKeys.contains(upper)) {
                            removed.put(upper, "");
                        }
                    }
                }
                if (!removed.isEmpty()) {
                    tagLib.setMetadata(copy.getPath(), removed);
                }

                // Empty values remove their tag.
                activity.runOnUiThread(new StatusTextUpdater(repo, 0));
                tagLib.setMetadata(copy.getPath(), tags);

                // A change without bytes or bitmap is a removal. A bitmap without its original
                // bytes is stored as JPEG.
                if (artworkChanged) {
                    activity.runOnUiThread(new StatusTextUpdater(repo, 1));
                    byte[] data = artworkBytes;
                    String mimeType = artworkMimeType;
                    if (data == null && artworkBitmap != null) {
                        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                        artworkBitmap.compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
                        data = jpeg.toByteArray();
                        mimeType = "image/jpeg";
                    }
                    tagLib.setArtwork(copy.getPath(), data, mimeType);
                }

                activity.runOnUiThread(new StatusTextUpdater(repo, 2));
                if (!writeBack(activity, copy, original)) {
                    activity.runOnUiThread(new AccessRequest(repo, filePath, onDone));
                    return;
                }
            } finally {
                copy.delete();
            }

            // What the file holds now becomes the editor's loaded state, so save disables again.
            HashMap<String, String> saved = tagLib.getMetadata(filePath);
            TagLib.Artwork[] artwork = tagLib.getArtwork(filePath);
            byte[] data = null;
            String mimeType = null;
            Bitmap bitmap = null;
            if (artwork != null && artwork.length > 0) {
                data = artwork[0].data;
                mimeType = artwork[0].mimeType;
                bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            }
            activity.runOnUiThread(new TagUpdateTask(onDone, new ActivityAction(activity, 3), new TagEditorResultListener(activity, 0), saved, bitmap, data, mimeType, 1));
        } catch (Exception e) {
            activity.runOnUiThread(new TagErrorReporter(repo, onDone, e, 0));
        }
    }

    // A field reading "null" in any case is saved as empty, as the change check treats it.
    private static String clean(String value) {
        return value == null || value.equalsIgnoreCase("null") ? "" : value;
    }

    static void copyStream(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[65536];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            in.close();
            out.close();
        }
    }

    /**
     * Writes the copy over the file, directly or through a folder the user granted with the system
     * picker. False when neither is allowed.
     */
    static boolean writeBack(Context activity, File copy, File original) throws IOException {
        OutputStream out;
        try {
            out = new FileOutputStream(original);
        } catch (IOException | SecurityException e) {
            Uri document = grantedDocument(activity, original);
            if (document == null) {
                return false;
            }
            out = activity.getContentResolver().openOutputStream(document, "wt");
        }
        copyStream(new FileInputStream(copy), out);
        return true;
    }

    // The file's document URI inside a persisted writable tree grant on the primary storage
    private static Uri grantedDocument(Context activity, File file) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        String path = file.getAbsolutePath();
        for (UriPermission permission : activity.getContentResolver().getPersistedUriPermissions()) {
            if (!permission.isWritePermission()) {
                continue;
            }
            Uri tree = permission.getUri();
            String treeId;
            try {
                treeId = DocumentsContract.getTreeDocumentId(tree);
            } catch (IllegalArgumentException notTree) {
                continue;
            }
            // "primary:Music" is the folder Music of the primary storage; "primary:" its root.
            if (!treeId.startsWith("primary:")) {
                continue;
            }
            String folder = treeId.substring("primary:".length());
            String base = folder.isEmpty() ? root : root + "/" + folder;
            if (path.startsWith(base + "/")) {
                String documentId = treeId + (folder.isEmpty() ? "" : "/") + path.substring(base.length() + 1);
                return DocumentsContract.buildDocumentUriUsingTree(tree, documentId);
            }
        }
        return null;
    }

    /**
     * Runs on the UI thread when the file could not be written: hides the status and offers to
     * grant the folder or to copy the path.
     */
    private static final class AccessRequest implements Runnable {
        private final TagRepository repo;
        private final String path;
        private final ActivityAction onDone;

        AccessRequest(TagRepository repo, String path, ActivityAction onDone) {
            this.repo = repo;
            this.path = path;
            this.onDone = onDone;
        }

        @Override
        public void run() {
            onDone.run();
            new AlertDialog.Builder(repo.activity)
                    .setTitle("Permission")
                    .setMessage("Grant access to: " + new File(path).getParent())
                    .setPositiveButton("Grant", new PathDialogListener(1, repo, path))
                    .setNeutralButton("Copy Path", new PathDialogListener(0, repo.activity, path))
                    .setNegativeButton("Cancel", null)
                    .show();
        }
    }
}
