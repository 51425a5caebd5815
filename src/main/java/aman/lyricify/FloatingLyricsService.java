/*
 * Runs a draggable window over other apps that shows lyrics in a web page and keeps it in step
 * with a media session. The first start builds the window and the SeekSession (showWindow), then
 * hooks a playing or paused session (attachSession). Later starts only swap the song fields, and
 * reload the page at once if the session is already ready. onPageReady pushes the song and the
 * current play state into the page, and position changes reported to the binder's listener become
 * seeks on the followed session. onDestroy undoes the callback, the window and the WebView.
 */
package aman.lyricify;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.engine.PositionCallback;
import app.engine.SeekSession;
import app.player.WebLyricsBridge;
import app.ui.FloatingDragListener;
import app.ui.FloatingLyricsClickListener;
import app.ui.MediaCallback;

import lyrics.LyricsProviderBinder;

import java.util.List;

/**
 * A lyrics window floating over other apps. It shows the YouLy+ lyrics page for the song it was
 * started with (extras SONG_TITLE, SONG_ARTIST, ARTWORK_URL, LYRICS) and follows the playing
 * session. The header drags the window; "–" shrinks it to a bubble, a tap on the bubble opens it
 * again, and "⤢" opens the full-screen synced lyrics and closes the window. Needs the permission
 * to draw over other apps.
 */
public class FloatingLyricsService extends Service implements PositionCallback {
    /** Where the window first appears, in pixels from the top left corner. */
    public static final int DEFAULT_POSITION = 0;
    /**
     * Panel size in dp; dp() turns it into pixels when the panel is laid out in showWindow.
     */
    public static final int PANEL_WIDTH_DP = 300;
    public static final int PANEL_HEIGHT_DP = 420;

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View floatingView;
    public View lyricsContainer;
    public TextView bubble;
    public TextView titleView;
    /**
     * Starts true because the panel, not the bubble, is visible when the window first appears.
     */
    public boolean lyricsExpanded = true;
    public WebLyricsBridge lyricsBridge;
    /**
     * Created in showWindow; onStartCommand reads session.ready only on later starts, so it is
     * never read before it exists.
     */
    public SeekSession session;

    /**
     * Overwritten by each start that carries an intent; a missing extra becomes null, which
     * onStartCommand and onPageReady turn into "Lyrics" or "".
     */
    public String songTitle, songArtist, artworkUrl, lyrics;

    public MediaController mediaController;
    public MediaCallback mediaCallback;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent leaves the song of the previous start in place.
        if (intent != null) {
            songTitle = intent.getStringExtra("SONG_TITLE");
            songArtist = intent.getStringExtra("SONG_ARTIST");
            artworkUrl = intent.getStringExtra("ARTWORK_URL");
            lyrics = intent.getStringExtra("LYRICS");
        }
        // floatingView is null only before the first showWindow and after onDestroy, so the window
        // and session are built once. If the page is not ready yet, nothing is sent now:
        // onPageReady reads the fields when the session reports ready, so it picks up the newest
        // song.
        if (floatingView == null) {
            showWindow();
            attachSession();
        } else if (session.ready) {
            onPageReady();
        }
        // Safe to reach here on every path because showWindow has created titleView by now.
        titleView.setText(songTitle != null ? songTitle : "Lyrics");
        // If the system kills the process, the service is not recreated on its own.
        return START_NOT_STICKY;
    }

    public final void showWindow() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // From Android O, overlays must use TYPE_APPLICATION_OVERLAY; older versions use
        // TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE keeps key input with the app underneath; WRAP_CONTENT sizes the
        // window to the panel or the bubble.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // With top-start gravity, x and y are pixel offsets from the top left corner of the
        // screen.
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.x = DEFAULT_POSITION;
        layoutParams.y = DEFAULT_POSITION;

        LyricsProviderBinder binder = LyricsProviderBinder.getInstance(this);
        // Registers this service as the binder's PositionCallback, so reported positions reach
        // onPositionChanged.
        binder.listener = this;
        // onPageReady is the session's ready callback; it runs when the page has loaded.
        session = new SeekSession(binder, this::onPageReady);
        lyricsBridge = new WebLyricsBridge(this, session);

        FrameLayout root = new FrameLayout(this);

        LinearLayout panel = new LinearLayout(this);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable panelBackground = new GradientDrawable();
        panelBackground.setColor(Color.argb(230, 20, 20, 20));
        panelBackground.setCornerRadius(dp(16));
        panel.setBackground(panelBackground);
        // Clips the WebView to the panel's rounded corners.
        panel.setClipToOutline(true);

        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(dp(12), dp(8), dp(4), dp(8));
        titleView = new TextView(this);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        titleView.setOnTouchListener(new FloatingDragListener(this));
        // A width of 0 with weight 1 gives the title all the space the two 40 dp buttons leave.
        header.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(headerButton("⤢", new FloatingLyricsClickListener(this, 1)));
        header.addView(headerButton("–", new FloatingLyricsClickListener(this, 0)));
        panel.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 makes the page fill the panel below the header.
        panel.addView(lyricsBridge.webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(panel, new FrameLayout.LayoutParams(dp(PANEL_WIDTH_DP), dp(PANEL_HEIGHT_DP)));
        // The panel is the part that collapse and expand hide and show; the bubble takes its
        // place.
        lyricsContainer = panel;

        bubble = new TextView(this);
        bubble.setText("♪");
        bubble.setTextColor(Color.WHITE);
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        bubble.setGravity(Gravity.CENTER);
        GradientDrawable bubbleBackground = new GradientDrawable();
        bubbleBackground.setShape(GradientDrawable.OVAL);
        bubbleBackground.setColor(Color.argb(230, 20, 20, 20));
        bubble.setBackground(bubbleBackground);
        // The bubble stays hidden until onLyricsCollapsed.
        bubble.setVisibility(View.GONE);
        bubble.setOnClickListener(v -> expandLyrics());
        root.addView(bubble, new FrameLayout.LayoutParams(dp(56), dp(56)));

        floatingView = root;
        windowManager.addView(floatingView, layoutParams);
    }

    public final TextView headerButton(String label, View.OnClickListener listener) {
        TextView button = new TextView(this);
        button.setText(label);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(listener);
        button.setLayoutParams(new LinearLayout.LayoutParams(dp(40), dp(40)));
        return button;
    }

    /** Follows the first session that is playing or paused, if notification access is granted. */
    public final void attachSession() {
        // getActiveSessions throws SecurityException unless the named listener component has
        // notification access.
        MediaSessionManager manager = (MediaSessionManager) getSystemService(MEDIA_SESSION_SERVICE);
        try {
            List<MediaController> controllers = manager.getActiveSessions(new ComponentName(this, SongNotificationListener.class));
            for (MediaController controller : controllers) {
                PlaybackState state = controller.getPlaybackState();
                // The first playing or paused session wins; buffering or stopped ones are skipped.
                // If none matches, mediaController stays null, and both position pushes and seeks
                // are then skipped.
                if (state != null && (state.getState() == PlaybackState.STATE_PLAYING || state.getState() == PlaybackState.STATE_PAUSED)) {
                    mediaController = controller;
                    mediaCallback = new MediaCallback(0, this);
                    controller.registerCallback(mediaCallback);
                    return;
                }
            }
        } catch (SecurityException e) {
            // Without notification access the window still shows lyrics, it just cannot follow.
        }
    }

    /** The page is loaded: it gets the song and the play state. */
    public final void onPageReady() {
        // Null title or artist is sent as an empty string.
        lyricsBridge.call("loadLyrics", songTitle != null ? songTitle : "", songArtist != null ? songArtist : "", "", 0);
        if (mediaController != null && mediaController.getPlaybackState() != null) {
            PlaybackState state = mediaController.getPlaybackState();
            // getPosition is the position at the session's last state update, in milliseconds.
            lyricsBridge.call("updatePosition", state.getPosition());
            lyricsBridge.call("setPlaying", state.getState() == PlaybackState.STATE_PLAYING);
        }
    }

    /** A line was tapped in the page: the player seeks there. */
    @Override
    public void onPositionChanged(long positionMs) {
        if (mediaController != null) {
            // seekTo takes milliseconds, the same unit the page reports.
            mediaController.getTransportControls().seekTo(positionMs);
        }
    }

    /** End of the collapse animation: only the bubble is left. */
    public final void onLyricsCollapsed() {
        // Only switches visibility; the animation that leads here is started elsewhere.
        lyricsContainer.setVisibility(View.GONE);
        bubble.setVisibility(View.VISIBLE);
    }

    public final void expandLyrics() {
        lyricsExpanded = true;
        bubble.setVisibility(View.GONE);
        lyricsContainer.setVisibility(View.VISIBLE);
        // Scale and alpha go back to 1. setListener(null) drops any end listener left on this
        // view's animator by an earlier animation, so the end of this expansion does not collapse
        // the panel again.
        lyricsContainer.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(300).setListener(null).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered first, so the controller stops calling back into a service that is going
        // away.
        if (mediaController != null && mediaCallback != null) {
            mediaController.unregisterCallback(mediaCallback);
        }
        if (floatingView != null) {
            // Nulling floatingView makes a later onStartCommand on this instance build the window
            // again.
            windowManager.removeView(floatingView);
            floatingView = null;
        }
        if (lyricsBridge != null) {
            // The WebView is destroyed only after its window has been removed.
            lyricsBridge.webView.destroy();
        }
    }

    public final int dp(float value) {
        // For example, 300 dp at density 2.75 gives 825 px, and 16 dp at 1.5 gives 24 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
