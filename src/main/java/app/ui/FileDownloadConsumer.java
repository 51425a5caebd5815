/*
 * Takes a resolved URL string for the fragment and downloads it into the given file. If the
 * fragment's m() check passes and the URL is present, an OkHttp request is queued on the shared
 * client and its response goes to ArtworkMotionHolder with the file. A null URL instead posts the
 * "Video not available" toast on the UI thread.
 */
package app.ui;

import java.io.File;
import java.util.function.Consumer;

public final class FileDownloadConsumer implements Consumer {
    public final File outputFile;
    public final ArtworkMotionFragment host;

    public FileDownloadConsumer(ArtworkMotionFragment artworkMotionFragment, File file) {
        this.host = artworkMotionFragment;
        this.outputFile = file;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        String str = (String) obj;
        ArtworkMotionFragment artworkMotionFragment = this.host;
        // When m() is false the result is dropped, with no download and no toast.
        if (!artworkMotionFragment.m()) {
            return;
        }
        if (str != null) {
            okhttp3.Request request = new okhttp3.Request.Builder().url(str).build();
            okhttp3.OkHttpClient client = DeviceInfo.httpClient;
            client.getClass();
            // enqueue runs the call asynchronously, so accept returns at once; the holder gets the
            // file and false.
            client.newCall(request).enqueue(new ArtworkMotionHolder(artworkMotionFragment, this.outputFile, false));
            return;
        }
        artworkMotionFragment.activity.runOnUiThread(new VideoPanelUpdater(artworkMotionFragment, 0));
    }
}
