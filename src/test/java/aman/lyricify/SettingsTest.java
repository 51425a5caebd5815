/*
 * Tests the settings screen as the main screen's drawer opens it. Each switch writes its boolean
 * to LyricifyPrefs on the click, and reopening the screen shows the saved values. The folder
 * buttons start the system tree picker; their results are listed on the screen and, after
 * returning, filter the main list. KEYS holds preference names in the same order as the switch
 * labels in the first test, so one index pairs a label with its key. Setup installs DeviceSongs
 * and records the external storage path that picked folders resolve under.
 */
package aman.lyricify;

import static aman.lyricify.MainActivityTest.find;
import static aman.lyricify.MainActivityTest.titles;
import static aman.lyricify.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.Switch;

import app.ui.DeviceInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The settings screen, opened from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Index order matters: eachSwitchIsSavedAtOnceAndShownOnReopening reads labels[kind] and
     * KEYS[kind] together.
     */
    static final String[] KEYS = {"low_ram_enabled", "squiggly_seekbar_enabled", "scan_all_folders", "blacklist_enabled",
            "bottom_ui_enabled", "hide_lyrics_enabled", "curved_scroller_enabled", "hide_lrc_enabled"};
    Application app;
    SharedPreferences prefs;
    DeviceSongs songs;
    String storage;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        DeviceInfo.apiClient = null;
        prefs = app.getSharedPreferences("LyricifyPrefs", 0);
        songs = DeviceSongs.install();
        // Picked folders are expected under this path, for example storage + "/Music" for the tree
        // primary:Music.
        storage = Environment.getExternalStorageDirectory().getAbsolutePath();
        // The device's shared storage volume, as AppStart gives it.
        ShadowEnvironment.addExternalDir("emulated");
    }

    @After
    public void tearDown() {
        songs.db.close();
    }

    /** Taps Settings in the main screen's drawer and opens what it starts. */
    ActivityController<SettingsActivity> openSettings(MainActivity main) {
        // Each call consumes one started intent, so it must follow exactly one tap on the drawer's
        // Settings item.
        main.findViewById(R.id.nav_settings).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        // The activity is built from the very intent the main screen started, so any extras it
        // carried reach SettingsActivity.
        return Robolectric.buildActivity(SettingsActivity.class, intent).setup();
    }

    static Switch option(Activity settings, String label) {
        // find matches a view by its label text in the window's decor view; the cast fails if that
        // view is not a Switch.
        return (Switch) find(settings.getWindow().getDecorView(), label);
    }

    @Test
    public void eachSwitchIsSavedAtOnceAndShownOnReopening() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsActivity settings = openSettings(main).get();
        // Both folder buttons start disabled: "Scan all folders" starts on and the blacklist
        // starts off.
        assertFalse(settings.scanFolderButton.isEnabled());
        assertFalse(settings.blacklistFolderButton.isEnabled());
        String[] labels = {"Low RAM mode", "Squiggly seek bar", "Scan all folders", "Leave out blacklisted folders",
                "Controls at the bottom", "Hide songs that have lyrics", "Curved lyrics scroller", "Detect hidden .lrc files"};
        for (int kind = 0; kind < labels.length; kind++) {
            option(settings, labels[kind]).performClick();
            // Every switch starts off except index 2 ("Scan all folders"), so one click leaves
            // index 2 false and all others true. The default passed to getBoolean is always the
            // opposite of the expected value, so an unwritten key fails.
            assertEquals(labels[kind], kind != 2, prefs.getBoolean(KEYS[kind], kind == 2));
            // Index 4, "Controls at the bottom", also shows a restart toast.
            if (kind == 4) {
                assertEquals("Restart app to apply layout changes", ShadowToast.getTextOfLatestToast());
            }
        }
        // Scan folders matter once not all are scanned; the blacklist once it is on.
        assertTrue(settings.scanFolderButton.isEnabled());
        assertTrue(settings.blacklistFolderButton.isEnabled());

        // A second screen opened from the same main activity reads the values saved above.
        SettingsActivity again = openSettings(main).get();
        for (int kind = 0; kind < labels.length; kind++) {
            assertEquals(labels[kind], kind != 2, option(again, labels[kind]).isChecked());
        }
        option(again, labels[7]).performClick();
        // The default true makes this pass only if the click actually wrote false.
        assertFalse(prefs.getBoolean(KEYS[7], true));
    }

    @Test
    public void hiddenLrcFilesWithoutAllFilesAccessAskForIt() {
        // MODE_ERRORED for OP_MANAGE_EXTERNAL_STORAGE makes the app see all-files access as not
        // granted.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsActivity settings = openSettings(main).get();
        Switch hidden = option(settings, "Detect hidden .lrc files");
        hidden.performClick();
        // Without access the switch is turned back off and nothing is saved; a dialog asks for the
        // permission instead.
        assertFalse(hidden.isChecked());
        assertFalse(prefs.getBoolean("hide_lrc_enabled", false));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Permission Required", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button's action runs on the main looper before the grant intent is started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent grant = shadowOf(settings).getNextStartedActivity();
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", grant.getAction());
        // The grant screen is opened for this package through a package: URI.
        assertEquals(Uri.parse("package:" + app.getPackageName()), grant.getData());
    }

    @Test
    public void folderChoicesChangeTheMainListOnReturn() {
        // One song is directly in Music, one in Music/Live and one in Podcasts, so scanning Music
        // while blacklisting Music/Live should leave only Alpha.
        songs.add(storage + "/Music/a.mp3", "Alpha", "Ann", 1, 1).add(storage + "/Music/Live/b.mp3", "Beta", "Ben", 2, 2)
                .add(storage + "/Podcasts/c.mp3", "Gamma", "Cy", 3, 3);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> titles(main.get()).size() == 3);
        ActivityController<SettingsActivity> settings = openSettings(main.get());
        // The main screen is paused and stopped as it would be when covered by settings, so its
        // resume later triggers the reload.
        main.pause().stop();
        SettingsActivity screen = settings.get();
        // Turning "Scan all folders" off enables the scan folder button; turning the blacklist on
        // enables its button.
        option(screen, "Scan all folders").performClick();
        pickFolder(screen, screen.scanFolderButton, 101, "Music");
        option(screen, "Leave out blacklisted folders").performClick();
        pickFolder(screen, screen.blacklistFolderButton, 102, "Music/Live");
        assertEquals("Scan: " + storage + "/Music\nBlacklist: " + storage + "/Music/Live", screen.foldersView.getText().toString());

        find(screen.getWindow().getDecorView(), "Close").performClick();
        assertTrue(screen.isFinishing());
        settings.pause().stop().destroy();
        // Returning to the main screen applies the folder choices; the main list is polled until
        // only Alpha remains.
        main.restart().resume();
        waitFor(() -> titles(main.get()).equals(Arrays.asList("Alpha")));
    }

    /** Taps a folder button and picks the folder of the shared storage in the system picker. */
    static void pickFolder(SettingsActivity screen, View button, int code, String folder) {
        button.performClick();
        // Request code 101 belongs to the scan folder button and 102 to the blacklist button, as
        // the calls above show.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(code, started.requestCode);
        Intent picker = started.intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // A tree URI on the primary volume, which the screen resolves to storage + "/" + folder.
        Uri tree = Uri.parse("content://com.android.externalstorage.documents/tree/" + Uri.encode("primary:" + folder));
        // Delivers the picker's result to the settings screen as if the user had chosen the
        // folder.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
    }
}
