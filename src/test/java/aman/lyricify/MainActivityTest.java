/*
 * Tests MainActivity on songs registered in a DeviceSongs media store, along with the update check
 * and the crash screen. setUp creates three files in a temporary folder and registers each with a
 * title, artist, album id and date added; start launches through the launcher intent and waits for
 * the loading view to disappear. The static helpers waitFor, find and click are also used by
 * LyricsScreenTest: waitFor polls a condition while idling the main looper, and find searches a
 * view tree for a text. shown lays the window out at 1080x2340 so the ListView creates rows whose
 * texts can be read.
 */
package aman.lyricify;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import app.ui.DeviceInfo;
import app.ui.VersionChecker;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowProcess;

import server.CatalogServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

/** The main screen on songs put in the device's media store, and the crash screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    Application app;
    SharedPreferences prefs;
    DeviceSongs songs;
    String morning;
    /**
     * Kept for tests that change these files: morning gets artwork bytes, hello gets an .lrc
     * beside it.
     */
    String hello;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        DeviceInfo.apiClient = null;
        prefs = app.getSharedPreferences("LyricifyPrefs", 0);
        // Installed before any activity starts, so the first query already sees the songs added
        // below.
        songs = DeviceSongs.install();
        // Dates added 100, 300 and 200, and album ids 3, 1 and 2, give each sort order a distinct
        // expected result.
        morning = song("morning.mp3", "Morning Light", "The Quiet Hours", 3, 100);
        song("city.mp3", "City of Echoes", "Nora Vale", 1, 300);
        hello = song("hello.mp3", "Hello Again", "Morning Choir", 2, 200);
    }

    @After
    public void tearDown() {
        // Closes the provider's database so that it does not stay open into the next test.
        songs.db.close();
    }

    String song(String name, String title, String artist, long albumId, long dateAdded) throws Exception {
        // The file is created empty; only tests that need its contents write to it.
        String path = dir.newFile(name).getPath();
        songs.add(path, title, artist, albumId, dateAdded);
        return path;
    }

    MainActivity start() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The list loads off the main thread, so start returns only once loading has ended.
        waitFor(() -> activity.loadingView.getVisibility() == View.GONE);
        return activity;
    }

    static void waitFor(BooleanSupplier condition) {
        // A 10-second deadline for the whole wait.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Parks 5 ms between checks so background threads can progress, then idles the main
            // looper to run what they posted.
            LockSupport.parkNanos(5_000_000);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The rows the list shows, "title / artist". */
    static List<String> shown(MainActivity activity) {
        View root = activity.getWindow().getDecorView();
        // The ListView only creates row views during layout, so the window is measured and laid
        // out first; only rows that fit in 2340 pixels are returned.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        ListView list = activity.findViewById(R.id.song_list);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.song_title)).getText() + " / "
                    + ((TextView) row.findViewById(R.id.song_artist)).getText());
        }
        return rows;
    }

    static List<String> titles(MainActivity activity) {
        List<String> titles = new ArrayList<>();
        // Reads the activity's filtered model rather than the views, so the order can be checked
        // without any layout.
        activity.filteredList.forEach(song -> titles.add(song.title));
        return titles;
    }

    /** The view of root that shows text, or null. */
    static View find(View root, String text) {
        // contentEquals compares the text of any CharSequence exactly, including spanned text.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // Depth first in child order, returning the first view that matches.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void click(Dialog dialog, String text) {
        // Throws NullPointerException when no view shows the text, which fails the test at this
        // point.
        find(dialog.getWindow().getDecorView(), text).performClick();
    }

    @Test
    public void launcherListsTheDeviceSongsWithArtworkSortedAsSaved() throws Exception {
        // Artist descending: The Quiet Hours, then Nora Vale, then Morning Choir, the row order
        // asserted below.
        prefs.edit().putInt("sort_criteria", R.id.radio_sort_artist).putInt("sort_order", R.id.radio_order_descending).commit();
        Bitmap cover = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        cover.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(morning)) {
            // morning.mp3 now holds the bytes of an 8x8 red PNG, and the first row's artwork is
            // expected to show red.
            cover.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The latch holds the songs back until countDown below, so the loading state can be
        // checked first.
        songs.gate = new CountDownLatch(1);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals("Lyrics", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        assertTrue(shown(activity).isEmpty());

        songs.gate.countDown();
        waitFor(() -> activity.loadingView.getVisibility() == View.GONE);
        assertEquals(Arrays.asList("Morning Light / The Quiet Hours", "City of Echoes / Nora Vale",
                "Hello Again / Morning Choir"), shown(activity));
        ImageView artwork = ((ListView) activity.findViewById(R.id.song_list)).getChildAt(0).findViewById(R.id.song_artwork);
        waitFor(() -> artwork.getDrawable() instanceof BitmapDrawable);
        assertEquals(Color.RED, ((BitmapDrawable) artwork.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void typingFiltersByTitleOrArtistIgnoringCase() {
        MainActivity activity = start();
        activity.searchInput.setText("MORNING");
        // Both title and artist match "morning" without regard to case, listed in the default
        // title ascending order.
        assertEquals(Arrays.asList("Hello Again / Morning Choir", "Morning Light / The Quiet Hours"), shown(activity));
        activity.searchInput.setText("echoes");
        assertEquals(Arrays.asList("City of Echoes / Nora Vale"), shown(activity));
        // Whitespace alone filters nothing, so all three songs show.
        activity.searchInput.setText("  ");
        assertEquals(3, shown(activity).size());
    }

    @Test
    public void sortDialogShowsTheSavedChoiceAndApplyResorts() {
        MainActivity activity = start();
        activity.findViewById(R.id.btn_sort).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RadioGroup by = dialog.findViewById(R.id.radio_group_sort_by);
        RadioGroup order = dialog.findViewById(R.id.radio_group_sort_order);
        // With nothing saved, the dialog preselects title and ascending.
        assertEquals(R.id.radio_sort_title, by.getCheckedRadioButtonId());
        assertEquals(R.id.radio_order_ascending, order.getCheckedRadioButtonId());
        by.check(R.id.radio_sort_date);
        order.check(R.id.radio_order_descending);
        dialog.findViewById(R.id.btn_apply).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(R.id.radio_sort_date, prefs.getInt("sort_criteria", 0));
        assertEquals(R.id.radio_order_descending, prefs.getInt("sort_order", 0));
        // Date descending: 300 City, 200 Hello, 100 Morning.
        List<String> byDate = Arrays.asList("City of Echoes / Nora Vale", "Hello Again / Morning Choir", "Morning Light / The Quiet Hours");
        assertEquals(byDate, shown(activity));

        // Reopened, it shows the new choice; Cancel closes it and changes nothing.
        activity.findViewById(R.id.btn_sort).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        RadioGroup againBy = again.findViewById(R.id.radio_group_sort_by);
        assertEquals(R.id.radio_sort_date, againBy.getCheckedRadioButtonId());
        againBy.check(R.id.radio_sort_title);
        // Cancel discards the changed radio choice; the list and the saved criterion stay on date.
        again.findViewById(R.id.btn_cancel).performClick();
        assertFalse(again.isShowing());
        assertEquals(byDate, shown(activity));
        assertEquals(R.id.radio_sort_date, prefs.getInt("sort_criteria", 0));
    }

    @Test
    public void hidingSongsWithLyricsReloadsTheListWithoutThem() throws Exception {
        // An .lrc beside hello.mp3 marks that song as having lyrics.
        new File(hello.replace(".mp3", ".lrc")).createNewFile();
        MainActivity activity = start();
        assertEquals(3, shown(activity).size());
        activity.findViewById(R.id.btn_sort).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((Switch) dialog.findViewById(R.id.switch_hide_lyrics)).setChecked(true);
        dialog.findViewById(R.id.btn_apply).performClick();

        assertTrue(prefs.getBoolean("hide_lyrics_enabled", false));
        // Applying the switch reloads from the store, so the loading view shows again.
        assertEquals(View.VISIBLE, activity.loadingView.getVisibility());
        waitFor(() -> activity.loadingView.getVisibility() == View.GONE);
        assertEquals(Arrays.asList("City of Echoes / Nora Vale", "Morning Light / The Quiet Hours"), shown(activity));
    }

    @Test
    public void sortsByEachCriterionAndOrderIgnoringCase() throws Exception {
        // Lowercase title and artist check that sorting ignores case; album id 4 and date 50 put
        // this song first in the album descending and date ascending orders.
        song("apple.mp3", "apple pie", "zed", 4, 50);
        MainActivity activity = start();
        int[][] choices = {
                {R.id.radio_sort_title, R.id.radio_order_ascending},
                {R.id.radio_sort_artist, R.id.radio_order_ascending},
                {R.id.radio_sort_album, R.id.radio_order_descending},
                {R.id.radio_sort_date, R.id.radio_order_ascending}};
        List<List<String>> expected = Arrays.asList(
                Arrays.asList("apple pie", "City of Echoes", "Hello Again", "Morning Light"),
                Arrays.asList("Hello Again", "City of Echoes", "Morning Light", "apple pie"),
                Arrays.asList("apple pie", "Morning Light", "Hello Again", "City of Echoes"),
                Arrays.asList("apple pie", "Morning Light", "Hello Again", "City of Echoes"));
        for (int i = 0; i < choices.length; i++) {
            // The fields are set directly, then sortSongs and filterSongs("") rebuild filteredList
            // without the dialog.
            activity.sortCriteria = choices[i][0];
            activity.sortOrder = choices[i][1];
            activity.sortSongs();
            activity.filterSongs("");
            // Artist ascending gives Morning Choir, Nora Vale, The Quiet Hours, zed; album
            // descending gives ids 4, 3, 2, 1; date ascending gives 50, 100, 200, 300.
            assertEquals(expected.get(i), titles(activity));
        }
    }

    @Test
    public void playerButtonOpensThePlayerAndTheMenuOpensTheDrawer() {
        MainActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.btn_player).performClick();
        assertEquals(YoulyPlayerActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        View drawer = activity.findViewById(R.id.drawer);
        // The closed drawer is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, drawer.getVisibility());
        activity.findViewById(R.id.btn_menu).performClick();
        assertTrue(activity.drawerLayout.isDrawerOpen(drawer));
        assertEquals(View.VISIBLE, drawer.getVisibility());
        activity.findViewById(R.id.nav_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Opening Settings also closes the drawer.
        assertFalse(activity.drawerLayout.isDrawerOpen(drawer));
        activity.findViewById(R.id.nav_sort).performClick();
        // The sort entry opens the same sort dialog as the toolbar button.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.radio_group_sort_by) != null);
    }

    @Test
    public void onboardingLeadsToSettingsAndAsksForMusicAccessWhoseAnswerLoadsTheSongs() {
        // Denied music access leaves the list empty and opens the onboarding sheet instead.
        shadowOf(app).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        MainActivity activity = start();
        assertTrue(shown(activity).isEmpty());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof M2.k_2 && sheet.isShowing());
        // Done while notification access is still off shows the sheet again.
        click(sheet, "Done");
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != sheet && again.isShowing() && !sheet.isShowing());

        click(again, "Enable notification access");
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        // Idling runs the dismissal the click posted.
        ShadowLooper.idleMainLooper();
        assertFalse(again.isShowing() || activity.isDialogShowing);

        // Called directly to show the music access dialog again.
        activity.showPermissionDialog();
        click(ShadowDialog.getLatestDialog(), "Allow music access");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_AUDIO}, request.requestedPermissions);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        // 0 is PERMISSION_GRANTED, and the result loads the songs.
        activity.onRequestPermissionsResult(100, request.requestedPermissions, new int[]{0});
        waitFor(() -> shown(activity).size() == 3);
    }

    @Test
    public void aNewerVersionOnTheServerOffersItsDownload() throws Exception {
        // A server of its own, stopped in finally, since this class does not start one in setUp.
        CatalogServer server = CatalogServer.start(0, new File("stubs/catalog.json"));
        try {
            prefs.edit().putString("api_base_url", server.baseUrl()).commit();
            // Installed version 1.0, so the server's 1.1.0 counts as newer.
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
            MainActivity activity = start();
            waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(server.requests.contains("/version"));
            assertEquals("Version 1.1.0 of this app is available.", shadowOf(dialog).getMessage().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Intent download = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            // The download URL is the base URL followed by the catalog's downloadPath.
            assertEquals(server.baseUrl() + server.catalog.optString("downloadPath"), download.getDataString());
            assertFalse(dialog.isShowing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void versionIsNewerOnlyWhenAPartIsGreater() {
        // A leading "v" is ignored and a missing part counts as lower, so 1.2.1 is newer than 1.2.
        assertTrue(VersionChecker.isNewerVersion("v1.2", "1.2.1"));
        // Parts compare as numbers, so 10 beats 9.
        assertTrue(VersionChecker.isNewerVersion("1.9", "1.10"));
        // A trailing ".0" adds nothing, so equal versions are not newer.
        assertFalse(VersionChecker.isNewerVersion("1.2", "1.2.0"));
        assertFalse(VersionChecker.isNewerVersion("2.0", "1.9.9"));
        // A version that is not numeric is never treated as newer.
        assertFalse(VersionChecker.isNewerVersion("1.0", "beta"));
    }

    @Test
    public void aCrashShowsTheCrashScreenWhoseButtonRestarts() throws Exception {
        start();
        // The exception is uncaught on a thread of its own, so it reaches the default handler and
        // not the test thread.
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("broken in the background");
        });
        thread.start();
        thread.join();
        // Handling the crash kills the process and starts CrashActivity from the application
        // context.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        Intent crash = shadowOf(app).getNextStartedActivity();
        assertEquals(CrashActivity.class.getName(), crash.getComponent().getClassName());

        CrashActivity screen = Robolectric.buildActivity(CrashActivity.class, crash).setup().get();
        assertTrue(crash.getStringExtra("CRASH_REPORT").contains("broken in the background"));
        assertTrue(find(screen.getWindow().getDecorView(), crash.getStringExtra("CRASH_REPORT")) != null);
        find(screen.getWindow().getDecorView(), "Restart").performClick();
        Intent restart = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        // Restart starts MainActivity in a fresh task, with exactly these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        assertTrue(screen.isFinishing());
    }
}
