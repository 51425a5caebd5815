/*
 * Media session callback shared by four hosts, with the mode choosing how the target is cast and
 * which of its methods gets each event: 0 is the floating lyrics service, 1 a MediaSessionHelper,
 * 2 SyncedLyricsActivity and other values YoulyPlayerActivity. The target must have the type its
 * mode expects, or the first event throws ClassCastException. Metadata changes are handled only
 * for modes 1 to 3; other modes pass them to the base class.
 */
package app.ui;

import aman.lyricify.FloatingLyricsService;
import aman.lyricify.SyncedLyricsActivity;
import aman.lyricify.YoulyPlayerActivity;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.webkit.WebView;

import app.http.MediaSessionHelper;
import app.player.WebLyricsBridge;

public final class MediaCallback extends MediaController.Callback {
    public final int mode;

    public final Object target;

    public MediaCallback(int mode, Object target) {
        super();
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onPlaybackStateChanged(PlaybackState state) {
        Object host = this.target;
        switch (this.mode) {
            case 0: {
                if (state != null) {
                    // The state becomes the literal true or false in the script below; the script
                    // checks for window.AndroidAPI first, so a page without that object ignores
                    // it.
                    boolean playing = state.getState() == PlaybackState.STATE_PLAYING;
                    WebView wv = WebLyricsBridge.of((FloatingLyricsService) host).webView;
                    if (wv != null) {
                        wv.evaluateJavascript("if(window.AndroidAPI) window.AndroidAPI.setPlaying(" + playing + ")", null);
                    }
                    return;
                }
                return;
            }
            case 1: {
                MediaSessionHelper helper = (MediaSessionHelper) host;
                if (state != null) {
                    int st = state.getState();
                    // Playing, paused and buffering refresh from the controller kept in
                    // helper.second; a null state or any other state, such as stopped, clears the
                    // metadata.
                    if (st == PlaybackState.STATE_PLAYING || st == PlaybackState.STATE_PAUSED || st == PlaybackState.STATE_BUFFERING) {
                        helper.updateFromController((MediaController) helper.second);
                        return;
                    }
                }
                helper.clearMetadata();
                return;
            }
            case 2: {
                ((SyncedLyricsActivity) host).updatePlaybackState(state);
                return;
            }
            default: {
                ((YoulyPlayerActivity) host).onPlaybackStateChanged(state);
                return;
            }
        }
    }

    @Override
    public void onMetadataChanged(MediaMetadata metadata) {
        Object host = this.target;
        switch (this.mode) {
            case 1: {
                MediaSessionHelper helper = (MediaSessionHelper) host;
                VersionChecker usage = (VersionChecker) helper.fifth;
                if (usage != null) {
                    usage.getClass();
                }
                // Every metadata change refreshes from the stored controller instead of reading
                // the metadata argument.
                helper.updateFromController((MediaController) helper.second);
                return;
            }
            case 2: {
                ((SyncedLyricsActivity) host).updateMetadata(metadata);
                return;
            }
            case 3: {
                ((YoulyPlayerActivity) host).updateMetadata(metadata);
                return;
            }
            default: {
                super.onMetadataChanged(metadata);
                return;
            }
        }
    }
}
