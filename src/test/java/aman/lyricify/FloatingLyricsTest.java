/*
 * Each test starts the catalogue server, marks the app's notification access as granted and puts
 * one song in the device library. It then plays that same song from another package's media
 * session and waits until the main screen's card reports lyrics. startOverlay taps the card with
 * overlays allowed and builds the service from the intent that tap started, and button finds a
 * header control by its label. The tests check the permission request, the scripts sent to the
 * window's WebView, dragging, minimizing to a bubble and expanding to the full screen.
 */
package aman.lyricify;

import static aman.lyricify.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.engine.SeekSession;
import app.player.WebLyricsBridge;
import app.ui.DeviceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowSettings;

import server.CatalogServer;

import java.io.File;
import java.time.Duration;
import java.util.List;

/**
 * The floating lyrics window (FloatingLyricsService), started as a user starts it: a tap on the
 * main screen's now-playing card while another app plays a song.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = YoulyPlayerTest.PageScripts.class)
public class FloatingLyricsTest {
    Application app;
    CatalogServer server;
    DeviceSongs songs;
    MainActivity main;
    ShadowMediaController controller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        DeviceInfo.apiClient = null;
        server = CatalogServer.start(0, new File("stubs/catalog.json"));
        app.getSharedPreferences("LyricifyPrefs", 0).edit().putString("api_base_url", server.baseUrl()).commit();
        // Listing the app's SongNotificationListener in this secure setting marks the app's
        // notification access as granted.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, SongNotificationListener.class).flattenToString());
        songs = DeviceSongs.install().add("/sdcard/Music/morning.mp3", "Morning Light", "The Quiet Hours", 3, 100);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MediaSession session = new MediaSession(app, "player");
        MediaController playing = new MediaController(app, session.getSessionToken());
        controller = shadowOf(playing);
        // The session belongs to a package other than the app's, as when another player plays the
        // song.
        controller.setPackageName("com.other.player");
        controller.setMetadata(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Morning Light")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "The Quiet Hours").build());
        // The session plays at 30000 ms with speed 1, and this is the position the window's page
        // later receives in updatePosition(30000).
        controller.setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 30000, 1f).build());
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(playing);
        NowPlayingCardTest.settle();
        // Every test begins only once the lyrics for the playing song have been found and the card
        // says so.
        waitFor(() -> "Lyrics available".contentEquals(main.nowPlayingCard.sourceView.getText()));
    }

    @After
    public void tearDown() {
        // Stopping the server and closing the in-memory database keeps tests from sharing either
        // one.
        server.stop();
        songs.db.close();
    }

    /** The card is tapped with the overlay permission granted; the window starts as asked. */
    FloatingLyricsService startOverlay() {
        ShadowSettings.setCanDrawOverlays(true);
        main.nowPlayingCard.card.performClick();
        Intent started = shadowOf(app).getNextStartedService();
        // startCommand(0, 1) delivers the intent from the card tap with no flags and start id 1.
        return Robolectric.buildService(FloatingLyricsService.class, started).create().startCommand(0, 1).get();
    }

    static View button(FloatingLyricsService overlay, String label) {
        // The controls sit beside the title in its parent. The first TextView whose text equals
        // the label is returned; otherwise the AssertionError names the missing label.
        ViewGroup header = (ViewGroup) overlay.titleView.getParent();
        for (int i = 0; i < header.getChildCount(); i++) {
            View child = header.getChildAt(i);
            if (child instanceof android.widget.TextView && label.contentEquals(((android.widget.TextView) child).getText())) return child;
        }
        throw new AssertionError("No " + label);
    }

    @Test
    public void aTapOnTheCardFloatsTheSongOnceOverlaysAreAllowed() {
        // Without overlay permission, the tap opens the system's overlay settings for this package
        // and starts no service. Once permission is granted, the same tap starts the service with
        // the song's title, artist, artwork and lyrics.
        ShadowSettings.setCanDrawOverlays(false);
        main.nowPlayingCard.card.performClick();
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:aman.lyricify", asked.getDataString());
        assertNull(shadowOf(app).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        main.nowPlayingCard.card.performClick();
        Intent overlay = shadowOf(app).getNextStartedService();
        assertEquals(FloatingLyricsService.class.getName(), overlay.getComponent().getClassName());
        assertEquals("Morning Light", overlay.getStringExtra("SONG_TITLE"));
        assertEquals("The Quiet Hours", overlay.getStringExtra("SONG_ARTIST"));
        assertEquals("content://media/external/audio/albumart/3", overlay.getStringExtra("ARTWORK_URL"));
        assertTrue(overlay.getStringExtra("LYRICS"), overlay.getStringExtra("LYRICS").startsWith("[00:12.00]Morning light on the glass\n"));
    }

    @Test
    public void theWindowShowsTheSongsLyricsAndFollowsThePlayer() {
        FloatingLyricsService overlay = startOverlay();
        assertTrue(overlay.floatingView.isAttachedToWindow());
        assertEquals("Morning Light", overlay.titleView.getText().toString());
        WebView page = overlay.lyricsBridge.webView;
        assertEquals(WebLyricsBridge.PAGE_URL, shadowOf(page).getLastLoadedUrl());
        ((SeekSession) shadowOf(page).getJavascriptInterface("Android")).onReady();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> scripts = YoulyPlayerTest.PageScripts.of(page);
        assertEquals(List.of("if(window.AndroidAPI) window.AndroidAPI.loadLyrics(\"Morning Light\",\"The Quiet Hours\",\"\",0)",
                "if(window.AndroidAPI) window.AndroidAPI.updatePosition(30000)",
                "if(window.AndroidAPI) window.AndroidAPI.setPlaying(true)"), scripts);

        // Pausing at 31000 ms with speed 0 must make setPlaying(false) the last script sent.
        controller.executeOnPlaybackStateChanged(new PlaybackState.Builder().setState(PlaybackState.STATE_PAUSED, 31000, 0f).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("if(window.AndroidAPI) window.AndroidAPI.setPlaying(false)", scripts.get(scripts.size() - 1));
    }

    @Test
    public void theHeaderDragsTheWindow() {
        FloatingLyricsService overlay = startOverlay();
        long now = SystemClock.uptimeMillis();
        // A press at (100, 100) moved to (160, 140) shifts the window by 60 and 40 pixels, and the
        // same params object is applied to the view.
        overlay.titleView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        overlay.titleView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 160, 140, 0));
        assertEquals(60, overlay.layoutParams.x);
        assertEquals(40, overlay.layoutParams.y);
        assertEquals(overlay.layoutParams, overlay.floatingView.getLayoutParams());
    }

    @Test
    public void minimizeLeavesABubbleThatOpensItAgain() {
        FloatingLyricsService overlay = startOverlay();
        button(overlay, "–").performClick();
        // 400 ms of main-looper time lets the minimize and restore animations finish before
        // visibility is checked; a restored container is back at full scale.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(overlay.lyricsExpanded);
        assertEquals(View.GONE, overlay.lyricsContainer.getVisibility());
        assertEquals(View.VISIBLE, overlay.bubble.getVisibility());
        overlay.bubble.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(overlay.lyricsExpanded);
        assertEquals(View.VISIBLE, overlay.lyricsContainer.getVisibility());
        assertEquals(View.GONE, overlay.bubble.getVisibility());
        assertEquals(1f, overlay.lyricsContainer.getScaleX(), 0.001f);
    }

    @Test
    public void expandOpensTheSyncedLyricsScreenAndCloses() {
        FloatingLyricsService overlay = startOverlay();
        button(overlay, "⤢").performClick();
        Intent full = shadowOf(app).getNextStartedActivity();
        assertEquals(SyncedLyricsActivity.class.getName(), full.getComponent().getClassName());
        assertEquals("Morning Light", full.getStringExtra("SONG_TITLE"));
        assertEquals("The Quiet Hours", full.getStringExtra("SONG_ARTIST"));
        assertEquals("content://media/external/audio/albumart/3", full.getStringExtra("ARTWORK_URL"));
        assertTrue(full.getStringExtra("LYRICS").startsWith("[00:12.00]Morning light on the glass\n"));
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service, and the window
        // stops itself once the full screen opens.
        assertTrue((full.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(shadowOf(overlay).isStoppedBySelf());
    }
}
