/*
 * Drives MainActivity's now-playing card through Robolectric. A MediaSession is registered as
 * another package's controller and feeds the card metadata and playback state. The main looper is
 * then idled half a second so the card commits the song, and its views are read back. Setup points
 * the api_base_url preference at a CatalogServer serving stubs/catalog.json and enables
 * SongNotificationListener in secure settings. It also installs DeviceSongs before building the
 * activity. Notification artwork is a single-colour bitmap, so one pixel tells which artwork the
 * card shows.
 */
package aman.lyricify;

import static aman.lyricify.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;

import app.ui.DeviceInfo;
import app.ui.NowPlayingCard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaController;

import server.CatalogServer;

import java.io.File;
import java.time.Duration;

/**
 * The main screen's now-playing card: the song another app's media session plays, with the artwork
 * of that player's notification (SongNotificationListener's broadcast), and whether lyrics exist.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NowPlayingCardTest {
    Application app;
    CatalogServer server;
    DeviceSongs songs;
    NowPlayingCard card;
    MediaSession session;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The static apiClient is reset each test, together with the base URL below that points at
        // this test's server.
        DeviceInfo.apiClient = null;
        // Port 0 lets the server take any free port, and baseUrl reports the one it got.
        server = CatalogServer.start(0, new File("stubs/catalog.json"));
        app.getSharedPreferences("LyricifyPrefs", 0).edit().putString("api_base_url", server.baseUrl()).commit();
        // Listing the listener's flattened component name in enabled_notification_listeners marks
        // it as enabled, as the system would after the user grants notification access.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, SongNotificationListener.class).flattenToString());
        songs = DeviceSongs.install();
        // The card is taken from a fully set up MainActivity, so each test sees the card exactly
        // as the main screen built it.
        card = Robolectric.buildActivity(MainActivity.class).setup().get().nowPlayingCard;
        // One session is shared: play builds controllers on its token and musicNotification puts
        // the same token in MediaStyle, which ties the notification to the playing player.
        session = new MediaSession(app, "player");
    }

    @After
    public void tearDown() {
        server.stop();
        songs.db.close();
    }

    /**
     * Builds metadata holding only a title and an artist, with no album art or album artist.
     */
    static MediaMetadata song(String title, String artist) {
        return new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, artist).build();
    }

    /** Another app's session, playing metadata; the main screen follows it. */
    ShadowMediaController play(MediaMetadata metadata) {
        MediaController controller = new MediaController(app, session.getSessionToken());
        ShadowMediaController shadow = shadowOf(controller);
        // A package other than the app's own; notificationScoresPickPlayersOverOtherApps shows the
        // app's own package scores 0.
        shadow.setPackageName("com.other.player");
        shadow.setMetadata(metadata);
        // Playing from position 0 at normal speed, so the card treats the session as active.
        shadow.setPlaybackState(new PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, 0, 1f).build());
        // Adding the controller to the shadow MediaSessionManager makes it appear among the active
        // sessions the app can query.
        shadowOf(app.getSystemService(MediaSessionManager.class)).addController(controller);
        return shadow;
    }

    /** Waits out the card's half-second settling of a new song. */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    Notification musicNotification(String title, String artist, int color) {
        // An 8×8 bitmap filled with one colour, so pixel (0,0) alone identifies which
        // notification's artwork reached the card.
        Bitmap cover = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        cover.eraseColor(color);
        // CATEGORY_TRANSPORT and a MediaStyle carrying the session token mark this as the player's
        // media notification.
        return new Notification.Builder(app, "playback").setContentTitle(title).setContentText(artist)
                .setLargeIcon(cover).setCategory(Notification.CATEGORY_TRANSPORT)
                .setStyle(new Notification.MediaStyle().setMediaSession(session.getSessionToken())).build();
    }

    int shownArtwork() {
        // Casts to BitmapDrawable, so this throws if the card shows any other drawable type.
        return ((BitmapDrawable) card.artworkView.getDrawable()).getBitmap().getPixel(0, 0);
    }

    @Test
    public void theCardShowsTheSongAnotherAppsSessionPlays() {
        ShadowMediaController controller = play(song("Morning Light", "The Quiet Hours"));
        settle();
        assertEquals(View.VISIBLE, card.card.getVisibility());
        assertEquals("Morning Light", card.titleView.getText().toString());
        assertEquals("The Quiet Hours", card.artistView.getText().toString());
        // The lyrics lookup answers from the server asynchronously, so the status text is polled
        // rather than asserted at once.
        waitFor(() -> "Lyrics available".contentEquals(card.sourceView.getText()));

        // The session moves on to another song, then stops.
        MediaMetadata next = song("Hello Again", "Morning Choir");
        // setMetadata changes what the controller returns, and executeOnMetadataChanged notifies
        // registered callbacks; the card needs both to see the new song.
        controller.setMetadata(next);
        controller.executeOnMetadataChanged(next);
        settle();
        assertEquals("Hello Again", card.titleView.getText().toString());
        // The catalog has lyrics for "Morning Light" but not for "Hello Again", so the status
        // flips.
        waitFor(() -> "No lyrics found".contentEquals(card.sourceView.getText()));
        // A stopped state hides the card entirely.
        controller.executeOnPlaybackStateChanged(new PlaybackState.Builder().setState(PlaybackState.STATE_STOPPED, 0, 0f).build());
        settle();
        assertEquals(View.GONE, card.card.getVisibility());
    }

    @Test
    public void aNextSongWithoutArtworkShowsThePlaceholder() {
        Bitmap cover = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // Red album art carried inside the metadata itself, so no notification is needed to show
        // it.
        cover.eraseColor(Color.RED);
        ShadowMediaController controller = play(new MediaMetadata.Builder(song("Morning Light", "The Quiet Hours"))
                .putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, cover).build());
        settle();
        assertEquals(Color.RED, shownArtwork());

        // The next song has no artwork, here or in the device's library.
        songs.add("/music/hello.mp3", "Hello Again", "Morning Choir", 2, 200);
        MediaMetadata next = song("Hello Again", "Morning Choir");
        controller.setMetadata(next);
        controller.executeOnMetadataChanged(next);
        settle();
        // Waits until the card has matched the song to the library file, which happens off the
        // main thread.
        waitFor(() -> "/music/hello.mp3".equals(card.libraryPath));
        // Runs the artwork update that the library match posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // The placeholder's top-left pixel is this opaque grey, replacing the previous song's red.
        assertEquals(0xFF3A3A3A, shownArtwork());
    }

    @Test
    public void aPostedMusicNotificationReachesTheCardThroughTheBroadcast() {
        // setupService creates the listener, and onListenerConnected runs its connection logic as
        // the system would.
        SongNotificationListener listener = Robolectric.setupService(SongNotificationListener.class);
        listener.onListenerConnected();
        ShadowMediaController controller = play(song("Morning Light", "The Quiet Hours"));
        settle();
        // Registers the notification as active and returns its key, which getActiveNotifications
        // accepts.
        String key = shadowOf(listener).addActiveNotification("com.other.player", 1, musicNotification("Morning Light", "The Quiet Hours", Color.RED));
        StatusBarNotification posted = listener.getActiveNotifications(new String[]{key})[0];
        // Posting makes the listener send its broadcast; idling the looper delivers it to the
        // card.
        listener.onNotificationPosted(posted);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, shownArtwork());

        // On the next song the card asks for the notifications already shown; the player's wins
        // over another app's.
        listener.cancelNotification(key);
        // A chat notification with the same title and artist, to show that matching text alone
        // does not win over the player's.
        shadowOf(listener).addActiveNotification("com.chat", 2, new Notification.Builder(app, "chat")
                .setContentTitle("Hello Again").setContentText("Morning Choir").build());
        shadowOf(listener).addActiveNotification("com.other.player", 1, musicNotification("Hello Again", "Morning Choir", Color.BLUE));
        MediaMetadata next = song("Hello Again", "Morning Choir");
        controller.setMetadata(next);
        controller.executeOnMetadataChanged(next);
        // The first song's lookups may still be answering; the card commits the new song once they settle.
        waitFor(() -> {
            settle();
            return "Hello Again".contentEquals(card.titleView.getText());
        });
        assertEquals(Color.BLUE, shownArtwork());
    }

    @Test
    public void notificationScoresPickPlayersOverOtherApps() {
        Notification music = musicNotification("Morning Light", "The Quiet Hours", Color.RED);
        Notification chat = new Notification.Builder(app, "chat").setContentTitle("Hi").setContentText("there")
                .setOngoing(true).build();
        // The other package's media-style transport notification scores at least 100, the bar the
        // chat below stays under.
        assertTrue(SongNotificationListener.scoreNotification("com.other.player", music, false) >= 100);
        // The same notification scores 0 when it comes from the app's own package.
        assertEquals(0, SongNotificationListener.scoreNotification(app.getPackageName(), music, false));
        assertTrue(SongNotificationListener.scoreNotification("com.chat", chat, true) < 100);
    }

    @Test
    public void missingTitleOrArtistFallsBack() {
        // The metadata has no artist key, only an album artist, which the card shows instead.
        ShadowMediaController controller = play(new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, "Morning Light")
                .putString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST, "The Quiet Hours").build());
        settle();
        assertEquals("The Quiet Hours", card.artistView.getText().toString());
        // A title of a single space counts as missing and falls back to "Unknown Track".
        MediaMetadata untitled = new MediaMetadata.Builder().putString(MediaMetadata.METADATA_KEY_TITLE, " ")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Nora Vale").build();
        controller.setMetadata(untitled);
        controller.executeOnMetadataChanged(untitled);
        settle();
        assertEquals("Unknown Track", card.titleView.getText().toString());
    }
}
