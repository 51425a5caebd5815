/*
 * Receives the fragment's resolved video URL. Unlike the file download path, it runs no m() check
 * and builds the holder with the fragment only. A null URL calls postUiUpdate and then posts the
 * "Failed to resolve video URL" toast on the UI thread.
 */
package app.ui;

import java.util.function.Consumer;

/**
 * A non-null URL is fetched with the shared HTTP client and the response handed to ArtworkMotionHolder.
 */
public final class VideoUrlConsumer implements Consumer {
    public final ArtworkMotionFragment host;

    public VideoUrlConsumer(ArtworkMotionFragment artworkMotionFragment) {
        this.host = artworkMotionFragment;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        String str = (String) obj;
        ArtworkMotionFragment artworkMotionFragment = this.host;
        if (str != null) {
            artworkMotionFragment.getClass();
            okhttp3.Request request = new okhttp3.Request.Builder().url(str).build();
            okhttp3.OkHttpClient client = DeviceInfo.httpClient;
            client.getClass();
            // enqueue queues the call and returns at once, so accept does not wait for the
            // network.
            client.newCall(request).enqueue(new ArtworkMotionHolder(artworkMotionFragment));
            return;
        }
        // postUiUpdate runs before the toast is queued, on the same thread that delivered the null
        // result.
        artworkMotionFragment.postUiUpdate();
        artworkMotionFragment.activity.runOnUiThread(new VideoPanelUpdater(artworkMotionFragment, 2));
    }
}
