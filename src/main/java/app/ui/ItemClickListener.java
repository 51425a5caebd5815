package app.ui;

import android.view.View;

import okhttp3.Request;

/**
 * Row actions of ResolutionAdapter. Kind 1 downloads the row's motion cover: its stream playlist is
 * fetched, the first .mp4 segment resolved, and that video downloaded by VideoUrlConsumer. Other
 * kinds (label rows) have no action.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final ResolutionAdapter adapter;
    public final Object item;
    public final int kind;

    public ItemClickListener(ResolutionAdapter adapter, Object item, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 1) {
            return;
        }
        ArtworkMotionFragment fragment = (ArtworkMotionFragment) ((K1.SheetHolder) adapter.listener).sheet;
        // The entry's title holds its stream playlist URL.
        String playlistUrl = ((MotionStream) this.item).url;
        new VideoPanelUpdater(fragment, 1).run();
        DeviceInfo.httpClient.newCall(new Request.Builder().url(playlistUrl).build()).enqueue(new TypedHolder(new VideoUrlConsumer(fragment), 0, playlistUrl));
    }
}
