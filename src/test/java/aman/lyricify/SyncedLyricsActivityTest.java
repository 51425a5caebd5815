/*
 * Drives the synced-lyrics screen under Robolectric against a media session that `play` registers
 * as belonging to another package. It checks results by reading the activity's fields, toasts,
 * recorded transport calls and pixels of drawn views. A local CatalogServer serves artwork and
 * logs each request path. The `Transport` shadow records every control the screen sends into one
 * static list, which `setUp` empties. Each test calls `play` before `open`, so the sessions are
 * registered when the screen starts. Pixel probes (`brightest`, `lines`, `firstWord`) read the red
 * channel of views drawn on black, so lit text is told from dimmed text by brightness alone.
 */
package aman.lyricify;

import static aman.lyricify.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import app.engine.SeekSession;
import app.ui.LyricRow;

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
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowMediaSessionManager;
import org.robolectric.shadows.ShadowToast;

import server.CatalogServer;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The synced-lyrics screen following another app's media session: the song, the lyrics at the
 * session's position, the controls that reach the session, and the engine switch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SyncedLyricsActivityTest.Transport.class)
public class SyncedLyricsActivityTest {
    /**
     * Four timed lines after a title tag. The second line carries per-word tags: "Morning" 4.0–5.0
     * s, "comes" 5.0–7.0 s, "again" 7.0–9.0 s. At 5500 ms the first word is done, the second is
     * half sung and the third has not started, which is what the drawing checks rely on.
     */
    static final String LRC = "[ti:Morning Light]\n[00:01.00]First light on the hill\n"
            + "[00:04.00]<00:04.00>Morning <00:05.00>comes <00:07.00>again <00:09.00>\n[00:10.00]We sing along\n[00:14.00]Into the day";

    /** What the screen asked the other app's player to do, through its transport controls. */
    @Implements(className = "android.media.session.MediaController$TransportControls")
    public static class Transport {
        /**
         * Static, so it outlives each activity and collects calls from every instance the shadow
         * covers. Entries keep call order, and tests index into it (the fourth call, the last
         * call), so it must be cleared before each test.
         */
        static final List<String> calls = new ArrayList<>();

        /**
         * Each implementation replaces the framework call, so nothing goes past this list; the
         * names stored here are the ones the assertions compare against.
         */
        @Implementation protected void play() { calls.add("play"); }
        @Implementation protected void pause() { calls.add("pause"); }
        @Implementation protected void skipToPrevious() { calls.add("previous"); }
        @Implementation protected void skipToNext() { calls.add("next"); }
        /**
         * Stores the position in milliseconds as text, so a seek to the line at 10 s is recorded
         * as "seekTo 10000".
         */
        @Implementation protected void seekTo(long position) { calls.add("seekTo " + position); }
    }

    /** Notification access not granted: the system refuses the sessions. */
    @Implements(MediaSessionManager.class)
    public static class NoAccess extends ShadowMediaSessionManager {
        @Implementation
        @Override
        protected List<MediaController> getActiveSessions(ComponentName listener) {
            // This is the exception the framework raises when listener access is missing. Only the
            // test that names this shadow in its own `@Config` sees it.
            throw new SecurityException("notification access");
        }
    }

    /**
     * Started fresh for each test; its `baseUrl()` builds artwork addresses and its `requests`
     * list shows which sizes were fetched.
     */
    CatalogServer server;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port; the catalog path is resolved against the
        // working directory.
        server = CatalogServer.start(0, new File("stubs/catalog.json"));
        // The list is static, so calls left over from an earlier test would shift the indexes the
        // assertions read.
        Transport.calls.clear();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The duration is always 60000 ms; the slider's maximum is expected to equal it. A null `art`
     * leaves the screen to find artwork elsewhere.
     */
    static MediaMetadata song(String title, String artist, Bitmap art) {
        return new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, artist).putLong(MediaMetadata.METADATA_KEY_DURATION, 60000)
                .putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, art).build();
    }

    static MediaMetadata morningLight() {
        return song("Morning Light", "The Quiet Hours", null);
    }

    static PlaybackState state(int state, long positionMs) {
        // Speed 1 with the current elapsed-realtime as update time, so the session's position
        // advances with the shadow clock from `positionMs` onward.
        return new PlaybackState.Builder().setState(state, positionMs, 1f, SystemClock.elapsedRealtime()).build();
    }

    /** Another app's session, in the given state at the given position (ms), playing metadata. */
    static ShadowMediaController play(int playbackState, long positionMs, MediaMetadata metadata) {
        Application app = RuntimeEnvironment.getApplication();
        // A throwaway `MediaSession` only supplies a token; metadata and playback state come from
        // the shadow set below.
        MediaController controller = new MediaController(app, new MediaSession(app, "player").getSessionToken());
        ShadowMediaController shadow = shadowOf(controller);
        // A package other than the app's own, so the screen treats it as an outside player.
        shadow.setPackageName("com.other.player");
        shadow.setMetadata(metadata);
        shadow.setPlaybackState(state(playbackState, positionMs));
        // Registered controllers come back from `getActiveSessions` in the order they were added,
        // which the first test uses to put a stopped session ahead of the paused one.
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(controller);
        return shadow;
    }

    /** Opens the screen with the extras KEY, value, ... as a user's tap on the overlay does. */
    static SyncedLyricsActivity open(String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SyncedLyricsActivity.class);
        // Extras are read in key/value pairs, so `extras` must have even length; an odd count
        // throws on `extras[i + 1]`.
        for (int i = 0; i < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        // `setup()` takes the activity through create, start, resume and visible, so views and
        // session listeners exist on return.
        SyncedLyricsActivity activity = Robolectric.buildActivity(SyncedLyricsActivity.class, intent).setup().get();
        // Views need a size before `draw` can make a bitmap of them and before row positions mean
        // anything.
        layOut(activity.getWindow().getDecorView());
        // Runs the tasks already posted on the paused main looper without moving the clock.
        idle(0);
        return activity;
    }

    /** The window at a phone's size. */
    static void layOut(View root) {
        // Exact specs force the window to 1080 × 2340 px regardless of what the views ask for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
    }

    static void idle(long ms) {
        // Advances the paused main-looper clock by `ms` and runs every task that falls due,
        // including the screen's periodic ticks and delayed animations.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The view drawn alone on black. */
    static Bitmap draw(View view) {
        // Uses the view's laid-out size; a view never laid out has zero width, and `createBitmap`
        // rejects that with an exception.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // A black ground keeps the red channel at 0 wherever nothing is drawn, so any red the
        // probes find comes from the view.
        bitmap.eraseColor(Color.BLACK);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The brightest red value in the rectangle, clipped to the bitmap. */
    static int brightest(Bitmap bitmap, float left, float top, float right, float bottom) {
        int max = 0;
        // Bounds are truncated to ints and clipped on both axes; right and bottom are exclusive,
        // and an empty or fully clipped rectangle yields 0.
        for (int y = Math.max(0, (int) top); y < Math.min(bitmap.getHeight(), (int) bottom); y++) {
            for (int x = Math.max(0, (int) left); x < Math.min(bitmap.getWidth(), (int) right); x++) {
                max = Math.max(max, Color.red(bitmap.getPixel(x, y)));
            }
        }
        return max;
    }

    /** Whether the view shows a bitmap of this colour. */
    static boolean shows(ImageView view, int color) {
        // Compares only pixel (0, 0) of the bitmap. Any drawable that is not a `BitmapDrawable`,
        // such as a vector placeholder, gives false.
        return view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0) == color;
    }

    static int icon(View button) {
        // Returns the resource id the drawable was inflated from, letting tests tell icons apart
        // without comparing pixels. The view must be an `ImageView`.
        return shadowOf(((ImageView) button).getDrawable()).getCreatedFromResId();
    }

    static void touch(View view, int action, float x, float y, long time) {
        // Down time and event time are both `time`, with meta state 0. The event is recycled once
        // dispatched, so callers only pass coordinates and a timestamp.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The native view's first row of a line that starts at startMs. */
    static LyricRow row(SyncedLyricsView view, long startMs) {
        // Rows are searched in layout order, so for a line wrapped across several rows the top row
        // is returned.
        for (LyricRow row : view.layouts) {
            if (row.source.startTime == startMs) return row;
        }
        throw new AssertionError("no row at " + startMs);
    }

    @Test
    public void theScreenShowsTheSongAndAttachesToAPausedSession() throws Exception {
        // A stopped session registered first, so the screen has to skip it to reach the paused
        // one.
        play(PlaybackState.STATE_STOPPED, 0, song("Old Song", "Someone", null));
        ShadowMediaController player = play(PlaybackState.STATE_PAUSED, 12000, morningLight());
        SyncedLyricsActivity activity = open("SONG_TITLE", "Morning Light", "SONG_ARTIST", "The Quiet Hours",
                "ARTWORK_URL", server.baseUrl() + "art/1001/{w}x{h}.{f}");

        assertEquals("Morning Light", activity.titleView.getText().toString());
        assertEquals("The Quiet Hours", activity.artistView.getText().toString());
        int art = BitmapFactory.decodeStream(new FileInputStream("stubs/art.png")).getPixel(0, 0);
        waitFor(() -> shows(activity.smallArtwork, art) && shows(activity.blurredArtwork, art) && shows(activity.gradientArtwork, art));
        // The `{w}x{h}.{f}` template was filled as 500, 500 and jpg.
        assertTrue(server.requests.contains("/art/1001/500x500.jpg"));
        // The paused session is the one followed, not the stopped one before it.
        assertEquals(1, player.getCallbacks().size());
        // Paused, so the main button offers play.
        assertEquals(R.drawable.ic_play, icon(activity.floatingButton));
        assertEquals(60000, activity.progressSlider.getMax());
        // 12000 ms shows as minutes:seconds, "0:12".
        assertEquals("0:12", activity.timeText.getText().toString());
        // Null means no toast was shown at all, so session discovery raised no error.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutAPlayingSessionTheScreenSaysSo() {
        play(PlaybackState.STATE_STOPPED, 0, song("Old Song", "Someone", null));
        SyncedLyricsActivity activity = open();
        // Only a stopped session exists, so none counts as active.
        assertEquals("No active music player found", ShadowToast.getTextOfLatestToast());
        assertEquals("Unknown Song", activity.titleView.getText().toString());
        assertEquals("Unknown Artist", activity.artistView.getText().toString());
        assertEquals(R.drawable.placeholder_song, icon(activity.smallArtwork));
        // The controls do nothing without a session.
        activity.floatingButton.performClick();
        // The click happened, yet the recorder stays empty, showing the button reached no player.
        assertTrue(Transport.calls.isEmpty());
    }

    @Test
    @Config(shadows = NoAccess.class)
    public void withoutNotificationAccessTheScreenAsksForIt() {
        open("SONG_TITLE", "Morning Light");
        // The `NoAccess` shadow makes the session lookup throw, and the screen answers with this
        // prompt.
        assertEquals("Enable notification access", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLyricsFollowThePlayingPosition() {
        ShadowMediaController player = play(PlaybackState.STATE_PLAYING, 5500, morningLight());
        SyncedLyricsActivity activity = open("SONG_TITLE", "Morning Light", "LYRICS", LRC);
        SyncedLyricsView view = activity.lyricsView;
        // The position is extrapolated from the state's update time on the shadow clock, so it may
        // sit slightly past 5500 but below 5800.
        assertTrue(view.positionMs >= 5500 && view.positionMs < 5800);
        assertEquals(view.positionMs, activity.progressSlider.getProgress());
        assertEquals("0:05", activity.timeText.getText().toString());
        // The `[ti:]` tag is metadata, not a line, so the four timed lines remain.
        assertEquals(4, view.lines.size());

        Bitmap shown = draw(view);
        LyricRow current = row(view, 4000);
        // Screen coordinates of the row: its baseline minus the scroll, with the top one line
        // height above that.
        float top = current.baselineY - view.scrollOffset - view.lineHeight;
        float bottom = current.baselineY - view.scrollOffset;
        float x = view.horizontalPadding + current.offsetX;
        // "Morning" spans from `x` to `x + sung`. `notYet` skips "Morning" and "comes" to reach
        // where "again" begins.
        float sung = current.words.get(0).width;
        float notYet = x + sung + current.words.get(1).width;
        // "Morning" has been sung and is lit; "again" is still to come and dimmed, as is the line
        // after this one.
        assertTrue(brightest(shown, x, top, x + sung, bottom) > 200);
        assertTrue(brightest(shown, notYet, top, notYet + current.words.get(2).width, bottom) < 150);
        LyricRow next = row(view, 10000);
        // Probes the full width of the line at 10 s, which has not started at 5.5 s.
        assertTrue(brightest(shown, 0, next.baselineY - view.scrollOffset - view.lineHeight, view.getWidth(), next.baselineY - view.scrollOffset) < 150);

        // The player moves on: the next tick takes the screen with it, and the view scrolls to the
        // new line.
        float before = view.scrollOffset;
        // Only the state is replaced and no callback fires, so the screen has to pick up 14500 ms
        // on its own periodic tick.
        player.setPlaybackState(state(PlaybackState.STATE_PLAYING, 14500));
        idle(20);
        assertEquals("0:14", activity.timeText.getText().toString());
        // The scroll eases toward `targetScroll` a step per drawn frame; 150 frames let it settle
        // within 1 px.
        for (int i = 0; i < 150; i++) draw(view);
        assertTrue(view.scrollOffset > before);
        assertEquals(view.targetScroll, view.scrollOffset, 1f);

        // A second voice's line (v2:) being sung is drawn in the highlight colour.
        view = open("SONG_TITLE", "Morning Light", "LYRICS", "[00:14.00]v2:Into the day\n[00:30.00]We go").lyricsView;
        for (int i = 0; i < 150; i++) shown = draw(view);
        current = row(view, 14000);
        x = view.horizontalPadding + current.offsetX;
        int lit = 0;
        for (int y = (int) (current.baselineY - view.scrollOffset - view.lineHeight); y < current.baselineY - view.scrollOffset; y++) {
            // The green channel is read here because the highlight colour is picked out by green,
            // not red.
            for (int px = (int) x; px < x + current.words.get(0).width; px++) lit = Math.max(lit, Color.green(shown.getPixel(px, y)));
        }
        assertTrue(lit > 200);
    }

    @Test
    public void theControlsReachThePlayerAndFollowItsState() {
        ShadowMediaController player = play(PlaybackState.STATE_PLAYING, 0, morningLight());
        SyncedLyricsActivity activity = open("SONG_TITLE", "Morning Light");
        // The session is playing, so the main button sends pause; the other two skip back and
        // forward.
        activity.floatingButton.performClick();
        activity.secondaryButton.performClick();
        activity.tertiaryButton.performClick();
        assertEquals(List.of("pause", "previous", "next"), Transport.calls);

        player.setPlaybackState(state(PlaybackState.STATE_PAUSED, 2000));
        // Setting the state and firing the callback both, so the screen's listener receives the
        // pause as it would from a real player.
        player.executeOnPlaybackStateChanged(state(PlaybackState.STATE_PAUSED, 2000));
        idle(0);
        // After a state change the icon is the animated `play_morph`, not the static `ic_play`
        // shown on first open.
        assertEquals(R.drawable.play_morph, icon(activity.floatingButton));
        activity.floatingButton.performClick();
        // Index 3 follows the three earlier calls.
        assertEquals("play", Transport.calls.get(3));
    }

    @Test
    public void theBarAndALineSeekAndTheViewFollowsAgainAfterAScroll() {
        play(PlaybackState.STATE_PLAYING, 5500, morningLight());
        SyncedLyricsActivity activity = open("SONG_TITLE", "Morning Light", "LYRICS", LRC);
        SquigglySeekBar bar = activity.progressSlider;
        long now = SystemClock.uptimeMillis();
        // The middle of a bar whose maximum is 60000 ms lands near 30000; the 20000–40000 window
        // allows for the bar's padding.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, bar.getHeight() / 2f, now);
        // While the thumb is held the clock leaves it where the user put it.
        idle(20);
        assertTrue(activity.isSeeking);
        int chosen = bar.getProgress();
        assertTrue(chosen > 20000 && chosen < 40000);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2f, bar.getHeight() / 2f, now + 100);
        // The seek is sent only on release, with exactly the progress the thumb showed.
        assertTrue(Transport.calls.contains("seekTo " + chosen));
        assertTrue(!activity.isSeeking);

        SyncedLyricsView view = activity.lyricsView;
        for (int i = 0; i < 150; i++) draw(view);
        LyricRow line = row(view, 10000);
        // A third of a line height above the baseline falls inside the row's text.
        float y = line.baselineY - view.scrollOffset - view.lineHeight / 3;
        touch(view, MotionEvent.ACTION_DOWN, 300, y, now + 1000);
        touch(view, MotionEvent.ACTION_UP, 300, y, now + 1050);
        idle(0);
        // A short tap on a line seeks to that line's start time, 10000 ms.
        assertEquals("seekTo 10000", Transport.calls.get(Transport.calls.size() - 1));

        // A slow drag moves the lyrics by hand; they stay there until 2.5 s after the release.
        float following = view.scrollOffset;
        touch(view, MotionEvent.ACTION_DOWN, 300, 600, now + 2000);
        // Moves of 80 px spread over seconds count as a slow drag, not a fling, so the lyrics move
        // by exactly the finger's travel.
        touch(view, MotionEvent.ACTION_MOVE, 300, 680, now + 3000);
        touch(view, MotionEvent.ACTION_MOVE, 300, 680, now + 4000);
        touch(view, MotionEvent.ACTION_UP, 300, 680, now + 5000);
        for (int i = 0; i < 50; i++) draw(view);
        // The drag went down by 80 px and the offset dropped by the same 80, so the content tracks
        // the finger.
        assertEquals(following - 80, view.scrollOffset, 0.5f);
        // 2.5 s after release the hold ends and the view goes back to following.
        idle(2500);
        for (int i = 0; i < 150; i++) draw(view);
        assertEquals(view.targetScroll, view.scrollOffset, 1f);
        assertEquals(following, view.scrollOffset, 1f);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // the circular reveal ends on the frame clock there
    @Config(shadows = YoulyPlayerTest.PageScripts.class)
    public void theFontImmersiveModeAndEngineSwitch() {
        play(PlaybackState.STATE_PLAYING, 5500, morningLight());
        SyncedLyricsActivity activity = open("SONG_TITLE", "Morning Light", "SONG_ARTIST", "The Quiet Hours", "LYRICS", LRC);
        activity.optionButton.performClick();
        assertEquals("Font: Serif", ShadowToast.getTextOfLatestToast());
        // One press moves the font index from 0 to 1, announced as "Serif".
        assertEquals(1, activity.lyricsView.fontIndex);

        activity.immersiveButton.performClick();
        assertEquals("Immersive Mode On", ShadowToast.getTextOfLatestToast());
        // 400 ms of clock lets the hide animation finish before visibility is checked.
        idle(400);
        assertEquals(View.GONE, activity.lyricsCard.getVisibility());
        assertEquals(View.GONE, activity.controlsContainer.getVisibility());
        assertEquals(R.drawable.icon_immersive_off, icon(activity.immersiveButton));
        activity.immersiveButton.performClick();
        idle(400);
        assertEquals(View.VISIBLE, activity.lyricsCard.getVisibility());
        assertEquals(View.VISIBLE, activity.controlsContainer.getVisibility());
        assertEquals(R.drawable.icon_immersive_on, icon(activity.immersiveButton));

        // Native, then the web page engine (its container and its own switch; no font choice
        // there), then the Compose engine, then back.
        activity.revealButton.performClick();
        assertEquals("YouLy+ Engine", ShadowToast.getTextOfLatestToast());
        idle(1100);
        assertEquals(View.VISIBLE, activity.lyricsContainer.getVisibility());
        assertEquals(View.GONE, activity.lyricsView.getVisibility());
        assertEquals(View.VISIBLE, activity.youlyToggleButton.getVisibility());
        assertEquals(View.INVISIBLE, activity.optionButton.getVisibility());
        // The option button is invisible in this engine, but `performClick` still runs its
        // handler, which refuses with a toast.
        activity.optionButton.performClick();
        assertEquals("Settings available only in Native and Karaoke views", ShadowToast.getTextOfLatestToast());
        // The page, once ready, is asked for the song the screen was opened with.
        WebView page = activity.lyricsFragment.bridge.webView;
        ((SeekSession) shadowOf(page).getJavascriptInterface("Android")).onReady();
        idle(0);
        // The first script sent asks for the song from the intent: title, artist, an empty third
        // argument and 0.
        assertEquals("if(window.AndroidAPI) window.AndroidAPI.loadLyrics(\"Morning Light\",\"The Quiet Hours\",\"\",0)",
                YoulyPlayerTest.PageScripts.of(page).get(0));

        activity.revealButton.performClick();
        assertEquals("Accompanist Engine", ShadowToast.getTextOfLatestToast());
        idle(1100);
        assertEquals(View.VISIBLE, activity.secondaryContainer.getVisibility());
        assertEquals(View.GONE, activity.lyricsContainer.getVisibility());
        assertEquals(View.GONE, activity.youlyToggleButton.getVisibility());
        activity.optionButton.performClick();
        assertEquals("Font: Serif", ShadowToast.getTextOfLatestToast());
        // The Compose engine keeps its own font state, also moved to index 1 by one press.
        assertEquals(1, activity.composeFragment.fontIndexState.getValue());

        activity.revealButton.performClick();
        assertEquals("Native Engine", ShadowToast.getTextOfLatestToast());
        idle(1100);
        assertEquals(View.VISIBLE, activity.lyricsView.getVisibility());
        assertEquals(View.GONE, activity.secondaryContainer.getVisibility());
    }

    @Test
    public void aSongChangeShowsTheNewSongAndGoingBackReloadsTheFirstArtwork() throws Exception {
        ShadowMediaController player = play(PlaybackState.STATE_PLAYING, 0, morningLight());
        SyncedLyricsActivity activity = open("SONG_TITLE", "Morning Light", "SONG_ARTIST", "The Quiet Hours",
                "ARTWORK_URL", server.baseUrl() + "art/1001/{w}x{h}.{f}");
        int art = BitmapFactory.decodeStream(new FileInputStream("stubs/art.png")).getPixel(0, 0);
        waitFor(() -> shows(activity.smallArtwork, art) && shows(activity.gradientArtwork, art));

        // Solid red art carried in the metadata; `shows` reads pixel (0, 0), so it matches
        // `Color.RED`.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        MediaMetadata next = song("Hello Again", "Morning Choir", red);
        player.setMetadata(next);
        // Metadata is replaced and the change callback fired, as a player moving to the next track
        // would.
        player.executeOnMetadataChanged(next);
        idle(0);
        assertEquals("Hello Again", activity.titleView.getText().toString());
        assertEquals("Morning Choir", activity.artistView.getText().toString());
        assertTrue(shows(activity.smallArtwork, Color.RED) && shows(activity.gradientArtwork, Color.RED));

        MediaMetadata first = morningLight();
        player.setMetadata(first);
        player.executeOnMetadataChanged(first);
        idle(0);
        assertEquals("Morning Light", activity.titleView.getText().toString());
        // The first song carries no art in its metadata, so the screen fetches the artwork from
        // the server address again.
        waitFor(() -> shows(activity.smallArtwork, art) && shows(activity.blurredArtwork, art));
    }

    /** The screen switched on to the Compose karaoke engine, its host view drawn a few frames on. */
    static View karaoke(String lyrics) {
        // Two presses move from the native engine, through the web engine, to the Compose engine,
        // matching the order checked above.
        SyncedLyricsActivity activity = open("SONG_TITLE", "Morning Light", "LYRICS", lyrics);
        activity.revealButton.performClick();
        activity.revealButton.performClick();
        return frames(activity.composeFragment.composeView);
    }

    static View frames(View host) {
        // Forty 16 ms steps, about 640 ms of clock, each followed by a draw so the composition can
        // recompose and lay out.
        for (int i = 0; i < 40; i++) {
            idle(16);
            drawHost(host);
        }
        return host;
    }

    static Bitmap drawHost(View host) {
        // Lays the root out again at phone size before each draw, so the host has a non-zero size.
        layOut(host.getRootView());
        return draw(host);
    }

    /** The rows of text drawn, top to bottom: {top, bottom, left, right}. */
    static List<int[]> lines(Bitmap bitmap) {
        // Scans top to bottom. A row with any red above 40 extends the current band, and a row
        // with none closes it, so each run of inked rows becomes one {top, bottom, left, right}
        // entry with inclusive bounds.
        List<int[]> found = new ArrayList<>();
        int[] band = null;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            boolean ink = false;
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (Color.red(bitmap.getPixel(x, y)) > 40) {
                    // A new band starts at the first inked pixel after a blank row and is added to
                    // the result at once, then widened in place.
                    if (band == null) found.add(band = new int[]{y, y, x, x});
                    ink = true;
                    band[1] = y;
                    band[2] = Math.min(band[2], x);
                    band[3] = Math.max(band[3], x);
                }
            }
            if (!ink) band = null;
        }
        return found;
    }

    /** A hundred lines of three words, each word a second long, line i starting at 1000 + 3000 i. */
    static String longSong() {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 100; i++) {
            int t = 1000 + 3000 * i;
            // For i = 60, t = 181000, so the line is "[0]Words (181000,1000)of
            // (182000,1000)line(183000,1000)".
            text.append("[0]Words (").append(t).append(",1000)of (").append(t + 1000).append(",1000)line(").append(t + 2000).append(",1000)\n");
        }
        return text.toString();
    }

    /** How bright the first word of a line is drawn (its middle, clear of the first letter). */
    static int firstWord(Bitmap shown, int[] line) {
        // Samples 15 %–35 % of the band's width, inside the first word. Bottom is band bottom + 1
        // because `brightest` treats the bottom edge as exclusive.
        int width = line[3] - line[2];
        return brightest(shown, line[2] + width * 0.15f, line[0], line[2] + width * 0.35f, line[1] + 1);
    }

    @Test
    public void theLinesFollowThePositionWordByWordAndATapSeeks() {
        // Line 60 of 100 is being sung, halfway through its second word.
        play(PlaybackState.STATE_PAUSED, 1000 + 3000 * 60 + 1500, morningLight());
        View host = karaoke(longSong());
        Bitmap shown = drawHost(host);
        List<int[]> lines = lines(shown);
        int current = -1;
        for (int i = 0; i < lines.size(); i++) {
            // Exactly one band may have a bright first word; a second one fails the assertion
            // inside the loop.
            if (firstWord(shown, lines.get(i)) > 200) {
                assertEquals("one line lit", -1, current);
                current = i;
            }
        }
        // Its first word is lit, its last still dimmed, and so is the whole next line.
        int[] sung = lines.get(current);
        // The band's last 10 px hold the third word, not due until 183000 ms.
        assertTrue(brightest(shown, sung[3] - 10, sung[0], sung[3] + 1, sung[1] + 1) < 150);
        int[] next = lines.get(current + 1);
        assertTrue(brightest(shown, next[2], next[0], next[3] + 1, next[1] + 1) < 150);

        // A tap on the next line seeks the player to its start.
        touch(host, MotionEvent.ACTION_DOWN, 300, (next[0] + next[1]) / 2f, 0);
        touch(host, MotionEvent.ACTION_UP, 300, (next[0] + next[1]) / 2f, 50);
        idle(0);
        // The next line, 61, starts at 1000 + 3000 × 61 = 184000 ms.
        assertEquals("seekTo " + (1000 + 3000 * 61), Transport.calls.get(Transport.calls.size() - 1));
    }

    @Test
    public void theDotsBeforeTheFirstLineABackgroundVocalAndAnEnhancedLrcLine() {
        ShadowMediaController player = play(PlaybackState.STATE_PAUSED, 6000, morningLight());
        // A main line from 8000 to 11000 ms, a `[6]` line from 8500 to 10500 ms checked below as
        // the background vocal, and a main line from 12000 to 14000 ms.
        View host = karaoke("[0]Hold (8000,1000)on(9000,2000)\n[6]Hold (8500,1000)on(9500,1000)\n[0]We (12000,1000)go(13000,1000)");
        // Two seconds before the first line the dots above it are lit in the lines' white.
        Bitmap shown = drawHost(host);
        List<int[]> lines = lines(shown);
        // At 6000 ms the bands are the dots and the two main lines; the background line is not
        // drawn yet.
        assertEquals(3, lines.size());
        int[] dots = lines.get(0);
        assertTrue(brightest(shown, dots[2], dots[0], dots[3] + 1, dots[1] + 1) > 200);
        // The first line starts at 8000 ms, so its first word is still dim.
        assertTrue(firstWord(shown, lines.get(1)) < 150);

        // While the background vocal is sung it shows under the main line, smaller.
        player.setPlaybackState(state(PlaybackState.STATE_PAUSED, 9000));
        // The session is paused, so the 640 ms that `frames` advances leaves the position at 9000.
        shown = drawHost(frames(host));
        lines = lines(shown);
        // Now the bands are the main line, the background line under it and the next main line;
        // the dots are gone.
        assertEquals(3, lines.size());
        int[] main = lines.get(0), background = lines.get(1);
        assertTrue(background[3] - background[2] < main[3] - main[2]);
        assertTrue(background[1] - background[0] < main[1] - main[0]);

        // Enhanced LRC: the words without their time tags, filled one after another.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(MediaSessionManager.class)).clearControllers();
        play(PlaybackState.STATE_PAUSED, 4000, morningLight());
        // At 4000 ms "Morning" (1–3 s) is done, "comes" (3–5 s) is half sung and "again" (5–7 s)
        // has not begun.
        host = karaoke("[00:01.00]<00:01.00>Morning <00:03.00>comes <00:05.00>again <00:07.00>\n[00:08.00]<00:08.00>We <00:09.00>go");
        shown = drawHost(host);
        int[] line = lines(shown).get(0);
        // Under 400 px wide, so the angle-bracket time tags were not drawn as text.
        assertTrue(line[3] - line[2] < 400);
        assertTrue(firstWord(shown, line) > 200);
        assertTrue(brightest(shown, line[3] - 10, line[0], line[3] + 1, line[1] + 1) < 150);

        // In a narrower window the same lines wrap onto more rows.
        int rows = lines(shown).size();
        // At 150 px the same words need more rows, so more bands appear.
        host.measure(View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        host.layout(0, 0, 150, 2340);
        assertTrue(lines(draw(host)).size() > rows);
    }
}
