package app.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import aman.lyricify.YoulyPlayerActivity;

import app.engine.PositionCallback;
import app.engine.SeekSession;
import app.engine.YoulyEngine;
import app.ui.ReloadLyricsTask;

import lyrics.LyricsProviderBinder;

/**
 * The YouLy+ lyrics panel: a web page that finds the lyrics of the playing song itself and shows
 * them in time with the position the screen pushes. Lines the user taps come back to listener.
 */
public class LyricsDisplayFragment extends Fragment implements YoulyEngine {
    public PositionCallback listener;
    public WebLyricsBridge bridge;
    public SeekSession session;

    // The last values pushed, replayed when the page becomes ready.
    public boolean playing;
    public long position;
    public Object[] pendingLyrics;

    @Override
    public void s(Bundle savedInstanceState) {
        super.s(savedInstanceState);
        // The screen sets listener before the fragment has a context, so the binder is wired here.
        LyricsProviderBinder binder = LyricsProviderBinder.getInstance(h());
        if (listener != null) {
            binder.listener = listener;
        }
        session = new SeekSession(binder, this::onPageReady);
    }

    @Override
    public View t(LayoutInflater inflater, ViewGroup container) {
        bridge = new WebLyricsBridge(inflater.getContext(), session);
        return bridge.webView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bridge != null) {
            bridge.webView.destroy();
            bridge = null;
        }
    }

    /** True once the page is loaded and can take lyrics. */
    public boolean isReady() {
        return bridge != null && session != null && session.ready;
    }

    /** Asks the page for the lyrics of a song; durationSec may be 0 when unknown. */
    public void loadLyrics(String title, String artist, String album, long durationSec) {
        pendingLyrics = new Object[]{title, artist, album != null ? album : "", durationSec};
        if (isReady()) {
            bridge.call("loadLyrics", pendingLyrics);
        }
    }

    /** Redraws the lyrics the page holds. */
    public void refresh() {
        call("refresh");
    }

    @Override
    public void setPlaying(boolean playing) {
        this.playing = playing;
        call("setPlaying", playing);
    }

    public void updatePosition(long positionMs) {
        this.position = positionMs;
        call("updatePosition", positionMs);
    }

    /** Moves the lyrics to a position without seeking the player, e.g. while the bar is dragged. */
    public void seekTo(int positionMs) {
        seekTo((long) positionMs);
    }

    @Override
    public void seekTo(long positionMs) {
        this.position = positionMs;
        call("seekTo", positionMs);
    }

    @Override
    public void reset() {
        this.position = 0;
        this.playing = false;
        call("reset");
    }

    public void call(String function, Object... args) {
        if (isReady()) {
            bridge.call(function, args);
        }
    }

    public void onPageReady() {
        // On the player screen the playing song loads now (ReloadLyricsTask drops it while the page
        // loads), whatever was queued before: a Reload pressed then may hold an older song.
        if (h() instanceof YoulyPlayerActivity) {
            YoulyPlayerActivity player = (YoulyPlayerActivity) h();
            if (!"DEFAULT_EMPTY_TITLE".equals(player.currentTitle)) {
                new ReloadLyricsTask(player, player.currentDuration, player.currentTitle, player.currentArtist, player.currentAlbum).run();
                return;
            }
        }
        if (pendingLyrics != null) {
            bridge.call("loadLyrics", pendingLyrics);
        }
        bridge.call("updatePosition", position);
        bridge.call("setPlaying", playing);
    }
}
