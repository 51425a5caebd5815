package app.engine;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import app.ui.UiTask;

import lyrics.LyricsProviderBinder;

/**
 * The object a YouLy+ lyrics page reaches as window.Android. Its calls come on a background
 * thread; a seek is handed to the main thread and on to the binder's listener.
 */
public final class SeekSession {
    public final LyricsProviderBinder session;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Set once the page has said it can take commands. */
    public volatile boolean ready;
    /** Run on the main thread when the page becomes ready; may be null. */
    public final Runnable onReady;

    public SeekSession(LyricsProviderBinder session, Runnable onReady) {
        this.session = session;
        this.onReady = onReady;
    }

    /** The user tapped a line: play from there. */
    @JavascriptInterface
    public void seekTo(long positionMs) {
        handler.post(new UiTask(this, positionMs, 2));
    }

    /** The page has loaded its script and can take lyrics and positions. */
    @JavascriptInterface
    public void onReady() {
        ready = true;
        if (onReady != null) {
            handler.post(onReady);
        }
    }
}
