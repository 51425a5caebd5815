/*
 * Reads a file's tags and artwork with TagLib and hands the results to the UI through
 * runOnUiThread: upper-cased tags first, then the first embedded picture, then a final task with
 * the raw metadata, bitmap, bytes and MIME type. Any exception posts a read-error report instead.
 */
package app.ui;

import aman.taglib.TagLib;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.artwork.ArtworkUiUpdate;

import java.util.HashMap;
import java.util.Map;

public final class TrackMetadataLoader implements Runnable {
    public final TagRepository session;
    public final String path;
    public final String fallbackPath;
    public final ActivityAction onLoaded;
    public final ActivityAction onComplete;
    public final TagEditorResultListener resultListener;

    public TrackMetadataLoader(TagRepository tagRepository, String path, String fallbackPath, ActivityAction onLoaded, ActivityAction onComplete, TagEditorResultListener resultListener) {
        this.session = tagRepository;
        this.path = path;
        this.fallbackPath = fallbackPath;
        this.onLoaded = onLoaded;
        this.onComplete = onComplete;
        this.resultListener = resultListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        HashMap<String, String> metadata;
        byte[] data;
        String mimeType;
        Bitmap bitmap;
        String path = this.path;
        ActivityAction activityAction = this.onLoaded;
        ActivityAction activityAction2 = this.onComplete;
        TagEditorResultListener tagEditorResultListener = this.resultListener;
        TagRepository tagRepository = this.session;
        TagLib tagLib = tagRepository.tagLib;
        Activity activity = tagRepository.activity;
        try {
            metadata = tagLib.getMetadata(path);
            HashMap hashMap = new HashMap();
            if (metadata != null) {
                for (Map.Entry<String, String> entry : metadata.entrySet()) {
                    // Keys are upper-cased into a copy that is sent only when non-empty; two keys
                    // differing only by case collapse, and the one iterated later wins.
                    hashMap.put(entry.getKey().toUpperCase(), entry.getValue());
                }
            }
            if (!hashMap.isEmpty()) {
                activity.runOnUiThread(new UiRunnable(tagRepository, 19, hashMap));
            }
            TagLib.Artwork[] artwork = tagLib.getArtwork(path);
            // With no embedded picture, a non-empty fallback path starts an artwork download
            // straight from this run, and the final task gets a null bitmap, bytes and MIME type.
            if (artwork == null || artwork.length <= 0) {
                data = null;
                mimeType = null;
                String fallback = this.fallbackPath;
                if (fallback != null && !fallback.isEmpty()) {
                    tagRepository.activity.artworkState.downloadArtwork(fallback);
                }
                bitmap = null;
            } else {
                // Only the first picture is used; decodeByteArray returns null when the bytes are
                // not a decodable image, so the final bitmap can be null even when bytes are
                // present.
                TagLib.Artwork firstArtwork = artwork[0];
                byte[] artworkData = firstArtwork.data;
                String artworkMime = firstArtwork.mimeType;
                activity.runOnUiThread(new ArtworkUiUpdate(tagRepository, artworkData, artworkMime, 4));
                bitmap = BitmapFactory.decodeByteArray(artworkData, 0, artworkData.length);
                data = artworkData;
                mimeType = artworkMime;
            }
            // The final task receives the metadata as TagLib returned it, with the original key
            // case and possibly null.
            activity.runOnUiThread(new TagUpdateTask(activityAction, activityAction2, tagEditorResultListener, metadata, bitmap, data, mimeType, 1));
        } catch (Exception e) {
            // Step 1 yields a Read Error dialog after onLoaded runs.
            activity.runOnUiThread(new TagErrorReporter(tagRepository, activityAction, e, 1));
        }
    }
}
