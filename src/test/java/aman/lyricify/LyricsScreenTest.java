/*
 * Drives LyricsActivity under Robolectric against a CatalogServer started from stubs/catalog.json,
 * whose base URL is written into the LyricifyPrefs preferences before any screen opens. Each test
 * opens the screen through open with the extras a search result sends. It then taps through the
 * Save and Format dialogs with the helpers save, choose, result and grant, and checks the .lrc
 * files and LYRICS tags that end up on disk. StorageDocuments is registered under the external
 * storage documents authority and maps document ids to files below its root folder, so a save
 * refused on direct write can go through a granted tree URI.
 */
package aman.lyricify;

import static aman.lyricify.MainActivityTest.click;
import static aman.lyricify.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;

import aman.taglib.TagLib;

import app.ui.CornerPathBuilder;
import app.ui.DeviceInfo;
import app.ui.LyricsData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.CatalogServer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilePermission;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Arrays;

/** The lyrics screen as a search result opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LyricsScreenTest {
    Application app;
    CatalogServer server;
    /**
     * Set up again for every test; music is the Music folder under the external storage directory,
     * where the test songs are written and the .lrc files are expected.
     */
    File music;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Cleared so that a client left in the static field by an earlier test does not carry over
        // into this one.
        DeviceInfo.apiClient = null;
        // Port 0 asks for any free port; baseUrl reports the one actually bound, which is why the
        // URL is written to the preferences on every run.
        server = CatalogServer.start(0, new File("stubs/catalog.json"));
        // commit writes synchronously, so the URL is stored before any activity reads the
        // preferences.
        app.getSharedPreferences("LyricifyPrefs", 0).edit().putString("api_base_url", server.baseUrl()).commit();
        music = new File(Environment.getExternalStorageDirectory(), "Music");
        // mkdirs only returns false when the folder already exists, which is harmless here.
        music.mkdirs();
    }

    @After
    public void tearDown() {
        // Stopping frees the port so that the next test's server can start.
        server.stop();
    }

    /** Opens the screen with the extras a search result sends, and waits for the lyrics. */
    LyricsActivity open(String id, String filePath) {
        Intent intent = new Intent(app, LyricsActivity.class).putExtra("SONG_ID", id).putExtra("SONG_TITLE", "Morning Light")
                .putExtra("SONG_ARTIST", "The Quiet Hours").putExtra("SONG_ALBUM", "First Rays")
                .putExtra("SONG_ARTWORK", server.baseUrl() + "art/" + id + "/600x600cc.jpg").putExtra("SONG_DURATION", 201000L);
        // With a null path the extra is left out entirely; the no-file cases rely on this to keep
        // Save disabled.
        if (filePath != null) {
            intent.putExtra("SONG_FILE_PATH", filePath);
        }
        // setup runs create, start and resume, so the lyrics request is already under way when it
        // returns.
        LyricsActivity screen = Robolectric.buildActivity(LyricsActivity.class, intent).setup().get();
        // The status leaves "Loading lyrics..." once the fetch ends, with an empty text, "No
        // lyrics found" or an error, so success and the failure cases tested below all return
        // here.
        waitFor(() -> !"Loading lyrics...".contentEquals(screen.statusView.getText()));
        return screen;
    }

    /** A small real MP3: MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz) of silence, no tags. */
    static File mp3(File file) throws Exception {
        // Twenty frames of 417 bytes each, 8340 bytes in all; only the first four bytes of each
        // frame are set, and the rest stay zero.
        byte[] frames = new byte[417 * 20];
        // i steps by 417, so each header starts a frame at offsets 0, 417, 834 and so on up to
        // 7923.
        for (int i = 0; i < frames.length; i += 417) {
            frames[i] = (byte) 0xFF;
            frames[i + 1] = (byte) 0xFB;
            frames[i + 2] = (byte) 0x90;
            frames[i + 3] = (byte) 0xC0;
        }
        Files.write(file.toPath(), frames);
        return file;
    }

    /** Taps Save, then a button of the save dialog. */
    static void save(LyricsActivity screen, int button) {
        // The tap opens the save dialog, and the newest alert dialog is taken to be that dialog,
        // so nothing else may show an alert in between.
        screen.saveButton.performClick();
        AlertDialog choice = ShadowAlertDialog.getLatestAlertDialog();
        // In these tests BUTTON_POSITIVE writes the .lrc file beside the song and BUTTON_NEUTRAL
        // embeds the lyrics into its tag.
        choice.getButton(button).performClick();
        // Idling runs the work the click posted to the main thread, so the save or embed has
        // started before the caller waits on its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the dialog with this title that a save or embed ends with, and returns it. */
    static AlertDialog result(String title) {
        // Polls until the newest alert dialog is showing with exactly this title; a dialog with
        // another title does not end the wait, and waitFor fails after 10 seconds.
        waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && title.contentEquals(shadowOf(dialog).getTitle());
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void showsTheSongsLyricsAndArtwork() {
        LyricsActivity screen = open("1001", null);
        assertEquals("Morning Light - The Quiet Hours", screen.headerView.getText().toString());
        // An empty status marks success; errors and the no-lyrics case write their text into this
        // view instead.
        assertEquals("", screen.statusView.getText().toString());
        assertEquals("[00:12.00]Morning light on the glass\n[00:17.00]Quiet hours slowly pass", screen.lyricsView.getText().toString());
        // The artwork arrives asynchronously after the lyrics, so it needs its own wait.
        waitFor(() -> screen.artworkView.getDrawable() instanceof BitmapDrawable);
        assertTrue(server.requests.contains("/art/1001/600x600cc.jpg"));
        // The decoded bitmap is 64 pixels wide, which shows that the view holds the image fetched
        // by the /art request checked above.
        assertEquals(64, ((BitmapDrawable) screen.artworkView.getDrawable()).getBitmap().getWidth());

        // 1003 is a song the catalog knows but has no lyrics for, while 9999 is unknown and
        // answers 404.
        assertEquals("No lyrics found", open("1003", null).statusView.getText().toString());
        assertEquals("Error: HTTP 404", open("9999", null).statusView.getText().toString());
        // Paths added to down make the server answer 503, which the screen reports as an HTTP
        // error.
        server.down.add("/details");
        LyricsActivity down = open("1001", null);
        assertEquals("Error: HTTP 503", down.statusView.getText().toString());
        // After a failed fetch there is nothing to save, so Save stays disabled.
        assertFalse(down.saveButton.isEnabled());
    }

    @Test
    public void formatChoiceIsShownAndIsWhatSaveAndEmbedWrite() throws Exception {
        File song = mp3(new File(music, "morning.mp3"));
        LyricsActivity screen = open("1001", song.getPath());
        String plain = "Morning light on the glass\nQuiet hours slowly pass";
        // Plain text drops the line timestamps, and the view shows the lyrics in the chosen
        // format.
        choose(screen, "Plain text");
        assertEquals(plain, screen.lyricsView.getText().toString());
        save(screen, AlertDialog.BUTTON_POSITIVE);
        result("✓ Success!");
        // The .lrc file holds exactly what the view shows for the chosen format, not the synced
        // original.
        assertEquals(plain, new String(Files.readAllBytes(new File(music, "morning.lrc").toPath()), StandardCharsets.UTF_8));

        choose(screen, "Word-synced (enhanced LRC)");
        String words = screen.lyricsView.getText().toString();
        // The enhanced format keeps the line time and adds a time for each word: the line starts
        // at 00:12.00, "Morning" at 12.00 and "light" at 12.60.
        assertTrue(words, words.startsWith("[00:12.00]<00:12.00>Morning <00:12.60>light"));
        save(screen, AlertDialog.BUTTON_NEUTRAL);
        result("✓ Success!");
        // The embed writes the shown text into the LYRICS tag, which is read back from the file
        // through TagLib.
        assertEquals(words, new TagLib().getMetadata(song.getPath()).get("LYRICS"));
    }

    /** Taps Format and a format of its dialog. */
    static void choose(LyricsActivity screen, String format) {
        // The format dialog is taken as the newest dialog, and a format is picked by the text of
        // its row.
        screen.formatButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, format);
        // Picking a format closes the dialog without any further tap.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void savesTheLrcBesideTheFileAndMetadataOpensTheEditorOnTheSong() throws Exception {
        File song = mp3(new File(music, "morning.mp3"));
        LyricsActivity screen = open("1001", song.getPath());
        save(screen, AlertDialog.BUTTON_POSITIVE);
        AlertDialog done = result("✓ Success!");
        // The message gives the path relative to the storage root, not the absolute file path.
        assertEquals("Lyrics file saved: Music/morning.lrc", shadowOf(done).getMessage().toString());
        // The save dialog is closed once the save has finished.
        assertFalse(screen.saveDialog.isShowing());
        assertEquals(screen.lyricsView.getText().toString(),
                new String(Files.readAllBytes(new File(music, "morning.lrc").toPath()), StandardCharsets.UTF_8));

        // Metadata: the tag editor on the file, with the song and the details fetched for it.
        done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the click start the editor before the shadow is asked for it.
        shadowOf(Looper.getMainLooper()).idle();
        // The editor is started for a result, so it shows up in the for-result queue and not in
        // getNextStartedActivity.
        Intent editor = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(TagEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(song.getPath(), editor.getStringExtra("FILE_PATH"));
        // The editor is built from the very intent the screen sent, to check how it reads those
        // extras.
        TagEditorActivity opened = Robolectric.buildActivity(TagEditorActivity.class, editor).setup().get();
        CornerPathBuilder received = opened.songInfoState;
        // The five song values arrive in these fields in this order; the names are the editor's
        // own.
        assertEquals(Arrays.asList("1001", "Morning Light", "The Quiet Hours", "First Rays", server.baseUrl() + "art/1001/600x600cc.jpg"),
                Arrays.asList(received.boundsPath, received.cornerShape, received.scratchPoints, received.scratchPoint, received.tempPath));
        // CACHED_METADATA carries the LyricsData already fetched, so the editor receives the same
        // lines the lyrics screen holds.
        LyricsData details = (LyricsData) editor.getSerializableExtra("CACHED_METADATA");
        assertEquals("Morning Light", details.title);
        assertEquals(screen.lyricsData.lines, details.lines);

        // A file that is gone
        LyricsActivity gone = open("1001", new File(music, "gone.mp3").getPath());
        // The path points to no file, so the save fails before anything is written and reports it
        // in an "Error" dialog.
        save(gone, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Save Error: Audio file doesn't exist", shadowOf(result("Error")).getMessage().toString());
    }

    @Test
    public void saveWithoutWriteAccessAsksForTheFolderAndWritesThroughTheGrant() throws Exception {
        // Not even root may create files in /proc/sys: a folder of the storage the app may not write.
        File locked = new File(music.getParentFile(), "Locked");
        // Locked is a link under the storage root to a kernel folder, so its path looks like
        // storage while direct writes into it fail.
        Files.createSymbolicLink(locked.toPath(), new File("/proc/sys/kernel").toPath());
        // The provider's root is a separate "provider" folder, so a write through the grant lands
        // in provider/Locked/ostype.lrc and not in the locked folder.
        StorageDocuments documents = StorageDocuments.install(new File(music.getParentFile(), "provider"));
        // Only the path of the audio file matters here; the save derives ostype.lrc from it.
        LyricsActivity screen = open("1001", new File(locked, "ostype").getPath());
        save(screen, AlertDialog.BUTTON_POSITIVE);
        AlertDialog ask = result("Permission");
        // The failed direct write leads to a request for access to the song's folder, named by its
        // absolute path.
        assertEquals("Grant access to: " + locked.getPath(), shadowOf(ask).getMessage().toString());
        // primary:Locked is the document id of the folder, relative to the storage root.
        grant(screen, ask, "primary:Locked");

        // The second save goes through the granted tree URI, that is, through
        // StorageDocuments.call and openFile.
        save(screen, AlertDialog.BUTTON_POSITIVE);
        result("✓ Success!");
        assertEquals(screen.lyricsView.getText().toString(),
                new String(Files.readAllBytes(new File(documents.root, "Locked/ostype.lrc").toPath()), StandardCharsets.UTF_8));
    }

    /** Taps Grant and picks the folder (document id) the picker opened on. */
    static void grant(LyricsActivity screen, AlertDialog ask, String folder) {
        // Grant opens the system folder picker for a result.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        Uri start = picker.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI);
        // The picker is expected to open on the song's folder, given as a document id such as
        // "primary:Music".
        assertEquals(folder, DocumentsContract.getDocumentId(start));
        // The tree URI keeps the picker's authority, as a real picker would return it, so that it
        // resolves to StorageDocuments.
        Uri tree = DocumentsContract.buildTreeDocumentUri(start.getAuthority(), folder);
        // receiveResult delivers the picked tree with read and write grant flags to the screen's
        // result handling.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(tree)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
        assertEquals("Folder access granted: save again", screen.statusView.getText().toString());
    }

    @Test
    public void embedWritesTheLyricsTagAndAfterAGrantWritesThroughTheFolder() throws Exception {
        File song = mp3(new File(music, "morning.mp3"));
        LyricsActivity screen = open("1001", song.getPath());
        save(screen, AlertDialog.BUTTON_NEUTRAL);
        AlertDialog done = result("✓ Success!");
        assertEquals("Lyrics embedded successfully!", shadowOf(done).getMessage().toString());
        // The progress dialog shown during the embed is dismissed when it ends.
        assertFalse(screen.progressDialog.isShowing());
        assertEquals(screen.lyricsView.getText().toString(), new TagLib().getMetadata(song.getPath()).get("LYRICS"));

        // The tests run as root, which may write anything: a security manager takes the app's
        // direct write access to the folder away, as Android's storage rules would.
        StorageDocuments.install(music.getParentFile());
        // The trailing slash limits the match to paths inside Music, not the folder itself or a
        // sibling such as Music2.
        String folder = music.getPath() + "/";
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
                // Denies only writes under the folder, and only when StorageDocuments is not on
                // the call stack; getClassContext lists the classes of the current stack, so
                // writes made inside the provider's openFile pass.
                if (permission instanceof FilePermission && permission.getActions().contains("write") && permission.getName().startsWith(folder)
                        && !Arrays.asList(getClassContext()).contains(StorageDocuments.class)) {
                    throw new SecurityException("Permission denied: " + permission.getName());
                }
            }
        });
        try {
            // Switching to plain text makes the tag written through the grant differ from the one
            // embedded above.
            choose(screen, "Plain text");
            // The embed is refused under the security manager and ends in the Permission dialog.
            save(screen, AlertDialog.BUTTON_NEUTRAL);
            grant(screen, result("Permission"), "primary:Music");
            save(screen, AlertDialog.BUTTON_NEUTRAL);
            result("✓ Success!");
        } finally {
            // Removed in finally, so a failed assertion does not leave the manager in place for
            // later tests.
            System.setSecurityManager(null);
        }
        // The plain text reached the song through the grant, replacing the synced lyrics embedded
        // earlier.
        assertEquals("Morning light on the glass\nQuiet hours slowly pass", new TagLib().getMetadata(song.getPath()).get("LYRICS"));

        // Without an audio file Save stays off; the embed and the save say so and close their dialogs.
        LyricsActivity noFile = open("1001", null);
        // A screen opened without SONG_FILE_PATH keeps Save disabled.
        assertFalse(noFile.saveButton.isEnabled());
        // performClick runs the listener even on a disabled button, so this reaches the embed's
        // own check for a missing file.
        save(noFile, AlertDialog.BUTTON_NEUTRAL);
        assertEquals("No file available", ShadowToast.getTextOfLatestToast());
        assertFalse(noFile.progressDialog.isShowing());
        save(noFile, AlertDialog.BUTTON_POSITIVE);
        assertEquals("No audio file path available", ShadowToast.getTextOfLatestToast());
        // The save dialog closes even though the save did nothing.
        assertFalse(noFile.saveDialog.isShowing());
    }

    /**
     * The device's storage documents provider (a system app, which may write where the app may
     * not): documents "primary:PATH" are files below root, created and opened for the app through
     * the folders it was granted.
     */
    public static class StorageDocuments extends ContentProvider {
        /**
         * Folder that document ids resolve against; set by install after the provider has been
         * created.
         */
        File root;

        static StorageDocuments install(File root) {
            // Registers the provider under the external storage documents authority, so URIs of
            // that authority reach this instance.
            StorageDocuments provider = Robolectric.setupContentProvider(StorageDocuments.class, "com.android.externalstorage.documents");
            provider.root = root;
            return provider;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Every method is treated as creating a document: the parent tree URI comes in
            // EXTRA_URI and the new name in COLUMN_DISPLAY_NAME.
            Uri parent = extras.getParcelable(DocumentsContract.EXTRA_URI);
            Bundle created = new Bundle();
            // The child id is the parent id, a slash and the name, such as primary:Locked +
            // ostype.lrc giving primary:Locked/ostype.lrc; no file is created until openFile.
            created.putParcelable(DocumentsContract.EXTRA_URI, DocumentsContract.buildDocumentUriUsingTree(parent,
                    DocumentsContract.getDocumentId(parent) + "/" + extras.getString(DocumentsContract.Document.COLUMN_DISPLAY_NAME)));
            return created;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Strips "primary:", so primary:Locked/ostype.lrc opens root/Locked/ostype.lrc.
            File file = new File(root, DocumentsContract.getDocumentId(uri).substring("primary:".length()));
            // Creates the parent folders first, since call only built the URI and created nothing.
            file.getParentFile().mkdirs();
            // parseMode turns the mode string, such as "w" or "rw", into open flags.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
