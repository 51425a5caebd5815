/*
 * Keeps the helper attached to one media controller as the active sessions change: the controller
 * is swapped into the helper's second field and its callback into the third, then the shown
 * metadata is refreshed.
 */
package app.ui;

import android.media.session.MediaController;
import android.media.session.MediaSessionManager;

import app.http.MediaSessionHelper;

import java.util.List;

public final class MediaSessionsListener implements MediaSessionManager.OnActiveSessionsChangedListener {
    public final MediaSessionHelper tracker;

    public MediaSessionsListener(MediaSessionHelper mediaSessionHelper) {
        this.tracker = mediaSessionHelper;
    }

    @Override // android.media.session.MediaSessionManager.OnActiveSessionsChangedListener
    public final void onActiveSessionsChanged(List list) {
        MediaSessionHelper mediaSessionHelper = this.tracker;
        mediaSessionHelper.getClass();
        MediaController findActiveController = MediaSessionHelper.findActiveController(list);
        if (findActiveController != null) {
            MediaController mediaController = (MediaController) mediaSessionHelper.second;
            // The old callback is removed from the old controller first so it stops reporting;
            // failures here and on registering are ignored and the swap goes ahead.
            if (mediaController != null) {
                MediaCallback callback = (MediaCallback) mediaSessionHelper.third;
                if (callback != null) {
                    try {
                        mediaController.unregisterCallback(callback);
                    } catch (Exception unused) {
                    }
                }
            }
            mediaSessionHelper.second = findActiveController;
            MediaCallback mediaCallback = new MediaCallback(1, mediaSessionHelper);
            mediaSessionHelper.third = mediaCallback;
            try {
                findActiveController.registerCallback(mediaCallback);
            } catch (Exception unused2) {
            }
            mediaSessionHelper.updateFromController(findActiveController);
            return;
        }
        // With no active controller only the metadata is cleared; the stored controller and
        // callback are left in place.
        mediaSessionHelper.clearMetadata();
    }
}
