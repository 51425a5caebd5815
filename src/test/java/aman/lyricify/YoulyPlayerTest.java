/*
 * Tests drive the player activity under Robolectric against another app's media session and a
 * local catalog server whose base URL is written to shared preferences before each test. Two
 * shadows record side effects instead of performing them: PageScripts keeps every script evaluated
 * in each WebView, and SessionControls appends each transport-control call to the static
 * sessionCalls list. Each test calls play before open so that a controller is registered when the
 * activity starts, then idles the main looper so posted work has run before it asserts. The page's
 * JavaScript interfaces are called directly, in the order the page would call them.
 */
package aman.lyricify;

import static aman.lyricify.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;

import app.engine.SeekSession;
import app.player.WebLyricsBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import server.CatalogServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player screen (YoulyPlayerActivity) following another app's media session, and its lyrics
 * page's native half: a WebView runs no script here, so the page's calls are made as it makes them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {YoulyPlayerTest.PageScripts.class, YoulyPlayerTest.SessionControls.class})
public class YoulyPlayerTest {
    Application app;
    CatalogServer server;
    DeviceSongs songs;
    MediaSession session;
    // Static because Robolectric creates the SessionControls shadow instances, so they have no
    // test instance to write to. Copy-on-write so a read during an append sees a whole snapshot.
    // It lives across tests, which is why setUp clears it.
    static final List<String> sessionCalls = new CopyOnWriteArrayList<>();

    /** Every script the app runs in a WebView's page, in order. */
    @Implements(WebView.class)
    public static class PageScripts extends ShadowWebView {
        /**
         * One list per WebView shadow. Copy-on-write because waitFor polls the last entry
         * repeatedly while scripts may still be appended.
         */
        public final List<String> scripts = new CopyOnWriteArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // Only records the script and never invokes the callback, so no caller ever receives a
            // result value.
            scripts.add(script);
        }

        static List<String> of(WebView page) {
            // The cast holds because the class-level @Config installs PageScripts as the WebView
            // shadow.
            return ((PageScripts) Shadow.extract(page)).scripts;
        }
    }

    /** What reaches the other app's session through its transport controls. */
    @Implements(MediaController.TransportControls.class)
    public static class SessionControls {
        @Implementation protected void play() { sessionCalls.add("play"); }
        @Implementation protected void pause() { sessionCalls.add("pause"); }
        @Implementation protected void skipToPrevious() { sessionCalls.add("previous"); }
        @Implementation protected void skipToNext() { sessionCalls.add("next"); }
        /**
         * Recorded as "seek N" so tests can compare the whole call sequence as plain strings.
         */
        @Implementation protected void seekTo(long position) { sessionCalls.add("seek " + position); }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port. The chosen address is stored under api_base_url
        // on the next line so the app's requests reach this server.
        server = CatalogServer.start(0, new File("stubs/catalog.json"));
        // commit writes synchronously, so the value is saved before any activity reads the
        // preferences.
        app.getSharedPreferences("LyricifyPrefs", 0).edit().putString("api_base_url", server.baseUrl()).commit();
        songs = DeviceSongs.install();
        // Used only for its token, which each controller built in play wraps.
        session = new MediaSession(app, "player");
        // The list is static, so calls from the previous test would otherwise still be in it.
        sessionCalls.clear();
    }

    @After
    public void tearDown() {
        server.stop();
        songs.db.close();
    }

    // An 8x8 bitmap filled with one colour, so pixel (0,0) alone tells which artwork a view shows.
    static Bitmap art(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    // Duration is fixed at 201000 ms. The loadLyrics scripts therefore pass 201, which is 201000 /
    // 1000 seconds.
    static MediaMetadata song(String title, String artist, String album, Bitmap art) {
        return new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, artist).putString(MediaMetadata.METADATA_KEY_ALBUM, album)
                .putLong(MediaMetadata.METADATA_KEY_DURATION, 201000).putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, art).build();
    }

    static PlaybackState state(int state, long position) {
        // Speed 1f means the reported position advances in real time, which the two-second idle in
        // thePlayerMirrorsTheSession relies on.
        return new PlaybackState.Builder().setState(state, position, 1f).build();
    }

    /** Another app's session plays metadata at 0:30. */
    ShadowMediaController play(MediaMetadata metadata) {
        MediaController controller = new MediaController(app, session.getSessionToken());
        ShadowMediaController shadow = shadowOf(controller);
        shadow.setPackageName("com.other.player");
        shadow.setMetadata(metadata);
        shadow.setPlaybackState(state(PlaybackState.STATE_PLAYING, 30000));
        // Registering with the MediaSessionManager shadow is what makes the controller visible as
        // an active session. Without this call the activity shows "No active music player found".
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(controller);
        return shadow;
    }

    static YoulyPlayerActivity open() {
        // setup runs create, start and resume. The idle then runs the work those steps posted,
        // such as reading the session.
        YoulyPlayerActivity player = Robolectric.buildActivity(YoulyPlayerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return player;
    }

    static int shown(ImageView view) {
        // Throws ClassCastException if the view does not hold a BitmapDrawable, so the
        // asynchronous artwork test checks instanceof before calling this.
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void thePlayerMirrorsTheSession() {
        open();
        // No controller is registered yet at this point, so the first open finds no session.
        assertEquals("No active music player found", ShadowToast.getTextOfLatestToast());

        ShadowMediaController controller = play(song("Morning Light", "The Quiet Hours", "First Rays", art(Color.BLUE)));
        YoulyPlayerActivity player = open();
        assertEquals("Morning Light", player.titleView.getText().toString());
        assertEquals("The Quiet Hours", player.artistView.getText().toString());
        assertEquals(201000, player.progressSeekBar.getMax());
        int at = player.progressSeekBar.getProgress();
        // Progress must be at least 30000 but below 31000, which allows for less than a second of
        // animation since the session reported 0:30.
        assertTrue(at >= 30000 && at < 31000);
        assertEquals("0:30", player.timeView.getText().toString());
        assertEquals(Color.BLUE, shown(player.thumbnailView));
        assertTrue(player.progressSeekBar.animating);
        // The session does not report again while it plays; the time and the bar move on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("0:32", player.timeView.getText().toString());
        assertTrue(player.progressSeekBar.getProgress() >= at + 2000);

        // The player pauses further on, then plays another song.
        controller.setPlaybackState(state(PlaybackState.STATE_PAUSED, 95000));
        // setPlaybackState only changes what the controller returns when asked.
        // executeOnPlaybackStateChanged is what delivers the change to registered callbacks. 95000
        // ms is 95 s, shown as 1:35.
        controller.executeOnPlaybackStateChanged(state(PlaybackState.STATE_PAUSED, 95000));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertFalse(player.isPlaying);
        assertFalse(player.progressSeekBar.animating);
        assertEquals("1:35", player.timeView.getText().toString());
        MediaMetadata next = song("Hello Again", "Morning Choir", "Choir Songs", art(Color.GREEN));
        controller.executeOnMetadataChanged(next);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hello Again", player.titleView.getText().toString());
        assertEquals(Color.GREEN, shown(player.thumbnailView));
    }

    @Test
    @Config(shadows = SyncedLyricsActivityTest.NoAccess.class)
    public void withoutNotificationAccessThePlayerSaysSo() {
        open();
        assertEquals("Enable notification access", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theControlsReachTheSession() {
        play(song("Morning Light", "The Quiet Hours", "First Rays", null));
        YoulyPlayerActivity player = open();
        // The session is playing, so the play button sends "pause" rather than "play".
        player.playFab.performClick();
        player.previousButton.performClick();
        player.nextButton.performClick();

        // The lyrics follow the thumb while it is dragged; the player seeks when it is let go.
        SeekBar bar = player.progressSeekBar;
        SeekBar.OnSeekBarChangeListener drag = shadowOf(bar).getOnSeekBarChangeListener();
        drag.onStartTrackingTouch(bar);
        bar.setProgress(60000);
        drag.onProgressChanged(bar, 60000, true);
        shadowOf(Looper.getMainLooper()).idle();
        // While the thumb is held, moving it sends no seek to the session.
        assertEquals(List.of("pause", "previous", "next"), sessionCalls);
        // Releasing the thumb sends the last dragged position, 60000, as a single seek.
        drag.onStopTrackingTouch(bar);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("pause", "previous", "next", "seek 60000"), sessionCalls);
    }

    @Test
    public void moreExpandsAndBackStepsOut() {
        play(song("Morning Light", "The Quiet Hours", "First Rays", null));
        YoulyPlayerActivity player = open();
        assertEquals(R.id.playingState, player.motionLayout.getCurrentState());
        assertEquals(View.GONE, player.shuffleButton.getVisibility());
        assertEquals(View.GONE, player.repeatButton.getVisibility());
        player.moreButton.performClick();
        assertEquals(R.id.expanded, player.motionLayout.getCurrentState());
        assertEquals(View.VISIBLE, player.shuffleButton.getVisibility());
        player.moreButton.performClick();
        assertEquals(View.GONE, player.repeatButton.getVisibility());
        // The third click leaves the layout expanded, which the later back presses expect.
        player.moreButton.performClick();

        // Reload asks the page for the song's lyrics again.
        WebView page = player.lyricsFragment.bridge.webView;
        ((SeekSession) shadowOf(page).getJavascriptInterface("Android")).onReady();
        shadowOf(Looper.getMainLooper()).idle();
        PageScripts.of(page).clear();
        player.repeatButton.performClick();
        assertEquals("Reloading...", ShadowToast.getTextOfLatestToast());
        // The arguments are title, artist, album and the duration in whole seconds.
        assertEquals("if(window.AndroidAPI) window.AndroidAPI.loadLyrics(\"Morning Light\",\"The Quiet Hours\",\"First Rays\",201)", PageScripts.of(page).get(0));

        // Back leaves immersive mode, then collapses, then closes.
        player.shuffleButton.performClick();
        assertTrue(player.isImmersiveMode);
        assertEquals("Immersive Mode On", ShadowToast.getTextOfLatestToast());
        player.onBackPressed();
        assertFalse(player.isImmersiveMode);
        assertEquals(R.id.expanded, player.motionLayout.getCurrentState());
        player.onBackPressed();
        assertEquals(R.id.playingState, player.motionLayout.getCurrentState());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void theLyricsPageLoadsTheSongAndTalksToTheServer() throws Exception {
        ShadowMediaController controller = play(song("Hello Again", "Morning Choir", "Choir Songs", null));
        YoulyPlayerActivity player = open();
        WebView webView = player.lyricsFragment.bridge.webView;
        assertEquals(WebLyricsBridge.PAGE_URL, shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = app.getAssets().open("youly/index.html")) {
            String html = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            // Checks that the bundled page defines the two global hooks the app's scripts call.
            assertTrue(html.contains("window.AndroidAPI") && html.contains("window.handleNativeResponse"));
        }

        // Reload was pressed and the song changed while the page was loading; the playing song
        // loads when the page says it is ready.
        player.moreButton.performClick();
        player.repeatButton.performClick();
        controller.executeOnMetadataChanged(song("Morning Light", "The Quiet Hours", "First Rays", null));
        shadowOf(Looper.getMainLooper()).idle();
        List<String> scripts = PageScripts.of(webView);
        // Neither the reload nor the song change sends a script before the page is ready. The
        // lyrics request waits until then.
        assertTrue(scripts.isEmpty());
        ((SeekSession) shadowOf(webView).getJavascriptInterface("Android")).onReady();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the song playing at ready time is loaded; the one playing when reload was pressed
        // is not.
        assertEquals("if(window.AndroidAPI) window.AndroidAPI.loadLyrics(\"Morning Light\",\"The Quiet Hours\",\"First Rays\",201)", scripts.get(0));
        assertTrue(scripts.contains("if(window.AndroidAPI) window.AndroidAPI.setPlaying(true)"));
        // The regex accepts 30000 to 30999, the session's 0:30 plus a little animation time.
        assertTrue(scripts.stream().anyMatch(script -> script.matches("if\\(window.AndroidAPI\\) window.AndroidAPI.updatePosition\\(30\\d{3}\\)")));

        // The page's request goes to the lyrics server; the answer comes back into the page.
        e.NetworkBridge network = (e.NetworkBridge) shadowOf(webView).getJavascriptInterface("AndroidNet");
        // The page passes a path without a leading slash, and the server logs it with one, as the
        // later assertion shows.
        network.request("r1", "search?q=Morning%20Light");
        // Responses arrive asynchronously, so the test polls until the newest script is r1's
        // answer: success flag, status 200, then a JSON array.
        waitFor(() -> scripts.get(scripts.size() - 1).startsWith("window.handleNativeResponse('r1', true, 200, '[{"));
        assertTrue(scripts.get(scripts.size() - 1).contains("\"name\":\"Morning Light\""));
        assertEquals("/search?q=Morning%20Light", server.requests.get(server.requests.size() - 1));
        // Marking /lyrics down makes the server answer 503. The request still completes, so the
        // flag is true.
        server.down.add("/lyrics");
        network.request("r2", "lyrics?id=1001");
        waitFor(() -> scripts.get(scripts.size() - 1).startsWith("window.handleNativeResponse('r2', true, 503, '{"));
        // With the server stopped the connection fails, which is reported as false with status 0
        // and the error text.
        server.stop();
        network.request("r3", "lyrics?id=1001");
        waitFor(() -> scripts.get(scripts.size() - 1).startsWith("window.handleNativeResponse('r3', false, 0, 'Failed to connect"));

        // A tapped line seeks the player.
        ((SeekSession) shadowOf(webView).getJavascriptInterface("Android")).seekTo(17000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("seek 17000"), sessionCalls);
        assertEquals("if(window.AndroidAPI) window.AndroidAPI.updatePosition(17000)", scripts.get(scripts.size() - 1));
    }

    @Test
    public void aLibraryMatchGivesTheArtworkTheSessionLacks() throws Exception {
        // Both library songs use album id 3, so either match resolves to the same albumart URI
        // registered on the next lines.
        songs.add("/sdcard/Music/morning.mp3", "Morning Light", "The Quiet Hours", 3, 100);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        art(Color.RED).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Serves the red PNG's bytes for that URI, so a loaded match shows red.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(Uri.parse("content://media/external/audio/albumart/3"),
                () -> new ByteArrayInputStream(png.toByteArray()));
        songs.add("/sdcard/Music/hello.mp3", "Hello Again", "Morning Choir", 3, 200);
        ShadowMediaController controller = play(song("Morning Light", "The Quiet Hours", "First Rays", null));
        YoulyPlayerActivity player = open();
        // The library match and its artwork load asynchronously, so the test waits for the red
        // pixel.
        waitFor(() -> player.thumbnailView.getDrawable() instanceof BitmapDrawable && shown(player.thumbnailView) == Color.RED);
        // The blurred background uses the same matched artwork.
        assertEquals(Color.RED, shown(player.backgroundBlurView));

        // The session's own artwork stays, match or not.
        controller.executeOnMetadataChanged(song("Hello Again", "Morning Choir", "Choir Songs", art(Color.GREEN)));
        // Gives any background library lookup time to finish, so a late result would already have
        // replaced the session's green artwork if it could.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.GREEN, shown(player.thumbnailView));
    }
}
