/*
 * Exercises the tag editor on small MP3 and FLAC files built in a temporary folder and tagged
 * through `TagLib`, checking each save by reading the file back with `TagLib`. A local
 * CatalogServer answers the search, artwork and motion-cover requests, and the shared preferences
 * point the editor's API base URL at it. The `Docs` provider is registered under both the "docs"
 * and "media" authorities, so picked files and media-store inserts go through it. Tests open the
 * editor with `open`, which waits for loading to finish, then save with `save`, which waits until
 * the save button disables. `MetadataRegistry.pending` is static and is reset after each test.
 */
package aman.lyricify;

import static aman.lyricify.MainActivityTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ActionMenuView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;
import android.widget.ViewFlipper;

import aman.taglib.TagLib;

import app.ui.DeviceInfo;
import app.ui.LyricsData;
import app.ui.MetadataRegistry;
import app.ui.TextFieldHolder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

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
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import server.CatalogServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/** The tag editor on real small audio files, as a user drives it, read back after each save. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TagEditorTest {
    /**
     * JUnit makes a new folder for each test and deletes it afterward.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    CatalogServer server;
    /**
     * The stub PNG's bytes, reloaded in `setUp`; artwork read back from files or held by the
     * editor is compared against them byte for byte.
     */
    static byte[] png;

    @Before
    public void setUp() throws Exception {
        server = CatalogServer.start(0, new File("stubs/catalog.json"));
        // `commit()` writes synchronously, so the editor sees the server's URL as soon as it
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("LyricifyPrefs", 0).edit()
                .putString("api_base_url", server.baseUrl()).commit();
        // Cleared before each test, since a fresh server is started every time.
        DeviceInfo.apiClient = null;
        png = Files.readAllBytes(new File("stubs/art.png").toPath());
        Robolectric.setupContentProvider(Docs.class, "docs");
        // "media" is the authority of `MediaStore` URIs, so gallery and video inserts reach
        // `Docs.insert`.
        Robolectric.setupContentProvider(Docs.class, "media");
    }

    @After
    public void tearDown() {
        server.stop();
        // Static, so a pending value left by one test would be applied by the next editor opened.
        MetadataRegistry.pending = null;
    }

    /**
     * A real small MP3 (eight silent MPEG-1 Layer III frames) or FLAC (a stream header) with the
     * tags "KEY=value" and the PNG art (if any) written by the app's tag library.
     */
    static String audio(File file, byte[] art, String... tags) throws Exception {
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            // Only a ".flac" name gets the FLAC header; every other name gets MPEG frames.
            if (file.getName().endsWith(".flac")) {
                out.writeBytes("fLaC");
                out.writeInt(0x80000022);
                out.writeInt(0x10001000);
                out.write(new byte[6]);
                out.writeLong((44100L << 44) | (1L << 41) | (15L << 36) | 44100L);
                out.write(new byte[80]);
            } else {
                for (int i = 0; i < 8; i++) {
                    // Each frame is a 4-byte header plus 413 zero bytes, 417 bytes in all.
                    out.writeInt(0xFFFB9064);
                    out.write(new byte[413]);
                }
            }
        }
        HashMap<String, String> map = new HashMap<>();
        // Splits at the first '=', so a value may contain '='. A tag without '=' throws, and a
        // repeated key keeps its last value.
        for (String tag : tags) map.put(tag.substring(0, tag.indexOf('=')), tag.substring(tag.indexOf('=') + 1));
        new TagLib().setMetadata(file.getPath(), map);
        // Art is always tagged as "image/png", whatever bytes are passed.
        if (art != null) new TagLib().setArtwork(file.getPath(), art, "image/png");
        return file.getPath();
    }

    static HashMap<String, String> tags(String path) throws Exception {
        return new TagLib().getMetadata(path);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps a save control and waits until the file holds what the editor shows. */
    static void save(View button, TagEditorActivity editor) {
        button.performClick();
        // The editor disables the button once its fields match the file. The button must be
        // enabled before the click, or this wait returns at once.
        waitFor(() -> !editor.saveBtn.isEnabled());
    }

    static Intent edit(String path) {
        return new Intent(RuntimeEnvironment.getApplication(), TagEditorActivity.class).putExtra("FILE_PATH", path);
    }

    /** Opens the editor and waits until the file's tags are in. */
    static TagEditorActivity open(Intent intent) {
        TagEditorActivity editor = Robolectric.buildActivity(TagEditorActivity.class, intent).setup().get();
        // Both a loaded `metadata` and a hidden progress container are required, since the fields
        // fill in after loading finishes.
        waitFor(() -> editor.metadata != null && editor.progressContainer.getVisibility() == View.GONE);
        return editor;
    }

    /**
     * A per-test counter; the pre-increment names the first file "song1.mp3".
     */
    int songs;

    String song(String... tags) throws Exception {
        // Every file made here carries the stub PNG as artwork.
        return audio(new File(dir.getRoot(), "song" + ++songs + ".mp3"), png, tags);
    }

    static <T extends View> T first(View view, Class<T> type) {
        // Depth-first in child order, the view itself first; returns null when no view of that
        // type exists.
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    static void click(Dialog dialog, int which) {
        ((AlertDialog) dialog).getButton(which).performClick();
        // Runs the work the button posted, such as dismissing the dialog or finishing the
        // activity, before the caller checks the result.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void openingLoadsTagsExtraRowsAndArtwork() throws Exception {
        String path = song("TITLE=Morning Light", "ARTIST=The Quiet Hours", "MOOD=Calm");
        TagEditorActivity editor = open(edit(path));
        // The label keeps its last text after the container hides.
        assertEquals("Loading tags...", text(editor.progressLabel));
        assertEquals("song1.mp3", text(editor.fileNameView));
        assertEquals("Morning Light", text(editor.titleEdit));
        assertEquals("The Quiet Hours", text(editor.artistEdit));
        TextFieldHolder row = (TextFieldHolder) editor.fieldRows.get(0);
        // MOOD has no dedicated field, so it lands in the extra rows with its key as the label.
        assertEquals("MOOD=Calm", row.label + "=" + text(row.inputField));
        assertEquals(View.GONE, editor.artworkPlaceholder.getVisibility());
        assertEquals(64, editor.artworkState.coverBitmap.getWidth());
        assertTrue(editor.removeArtworkBtn.isEnabled());
        assertFalse(editor.saveBtn.isEnabled());

        for (String none : Arrays.asList(null, "")) {
            // A null path and an empty path are both refused, and the save button stays disabled
            // even after an edit.
            TagEditorActivity empty = Robolectric.buildActivity(TagEditorActivity.class, edit(none)).setup().get();
            assertEquals("No file path provided", toast());
            empty.titleEdit.setText("Typed");
            assertFalse(empty.saveBtn.isEnabled());
        }

        // Plain text behind an audio name, so reading fails and the error dialog shows the
        // exception's class name.
        File text = dir.newFile("notes.mp3");
        Files.write(text.toPath(), "just text".getBytes());
        Robolectric.buildActivity(TagEditorActivity.class, edit(text.getPath())).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("Read Error", shadowOf(error).getTitle());
        assertTrue(shadowOf((AlertDialog) error).getMessage().toString().startsWith("InvalidAudioFrameException: "));
    }

    @Test
    public void saveEnablesOnChangesAndLeavingWithThemAsksToDiscard() throws Exception {
        TagEditorActivity editor = open(edit(song("TITLE=Morning Light", "MOOD=Calm")));
        editor.titleEdit.setText("Evening Light");
        assertTrue(editor.saveBtn.isEnabled());
        // Surrounding spaces are ignored when comparing with the loaded value, so this counts as
        // no change.
        editor.titleEdit.setText(" Morning Light ");
        assertFalse(editor.saveBtn.isEnabled());
        EditText mood = ((TextFieldHolder) editor.fieldRows.get(0)).inputField;
        mood.setText("Bright");
        assertTrue(editor.saveBtn.isEnabled());

        // The toolbar's first `ImageButton` is its navigation button, which goes through the same
        // discard check as back.
        first(editor.toolbar, ImageButton.class).performClick();
        Dialog discard = ShadowDialog.getLatestDialog();
        assertEquals("Discard?", shadowOf(discard).getTitle());
        // The negative button keeps the editor open; the positive one finishes it.
        click(discard, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        click(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());

        // With nothing edited, back closes the editor without asking.
        TagEditorActivity unchanged = open(edit(song()));
        unchanged.onBackPressed();
        assertTrue(unchanged.isFinishing());
    }

    @Test
    public void saveButtonToolbarItemAndFloatingButtonWriteTheFile() throws Exception {
        String path = song("TITLE=Morning Light", "MOOD=Calm");
        TagEditorActivity editor = open(edit(path));
        editor.titleEdit.setText("Evening Light");
        editor.genreEdit.setText("Folk");
        ((TextFieldHolder) editor.fieldRows.get(0)).inputField.setText("Bright");
        editor.lyricsEdit.setText("[00:01.00]First line");
        save(editor.saveBtn, editor);
        HashMap<String, String> saved = tags(path);
        assertEquals("Evening Light", saved.get("TITLE"));
        assertEquals("Folk", saved.get("GENRE"));
        assertEquals("Bright", saved.get("MOOD"));
        assertEquals("[00:01.00]First line", saved.get("LYRICS"));

        ActionMenuView menu = first(editor.toolbar, ActionMenuView.class);
        // The toolbar's first menu item is save, and its child view runs the same save.
        assertEquals(R.id.action_save, menu.getMenu().getItem(0).getItemId());
        editor.titleEdit.setText("Night Light");
        save(menu.getChildAt(0), editor);
        assertEquals("Night Light", tags(path).get("TITLE"));

        editor.composerEdit.setText("Ada");
        save(editor.saveFab, editor);
        assertEquals("Ada", tags(path).get("COMPOSER"));
    }

    @Test
    public void unwritableFileAsksForTheFolderAndTheNextSaveWritesThroughTheGrant() throws Exception {
        // Placed under external storage's Music folder, so the granted tree "primary:Music" covers
        // it.
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        music.mkdirs();
        String path = audio(new File(music, "song.mp3"), null, "TITLE=Morning Light");
        TagEditorActivity editor = open(edit(path));
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents", "primary:Music");
        // The system's storage provider writes the file for the app once the folder is granted.
        Uri document = DocumentsContract.buildDocumentUriUsingTree(tree, "primary:Music/song.mp3");
        // A one-element array, so the lambda can clear it. While it holds the path, the security
        // manager refuses direct writes to that file; once the document stream is opened, writes
        // pass.
        String[] denied = {path};
        shadowOf(editor.getContentResolver()).registerOutputStreamSupplier(document, () -> {
            denied[0] = null;
            try {
                return new FileOutputStream(path);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        SecurityManager before = System.getSecurityManager();
        // `checkPermission` allows everything, so restoring the old manager in `finally` still
        // works; only `checkWrite` on the denied path throws.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkWrite(String file) {
                if (file.equals(denied[0])) throw new SecurityException("Permission denied: " + file);
            }
        });
        try {
            editor.titleEdit.setText("Evening Light");
            editor.saveBtn.performClick();
            waitFor(() -> ShadowDialog.getLatestDialog() != null);
            Dialog ask = ShadowDialog.getLatestDialog();
            assertEquals("Permission", shadowOf(ask).getTitle());
            // The refused save left the file untouched.
            assertEquals("Morning Light", tags(path).get("TITLE"));
            click(ask, AlertDialog.BUTTON_POSITIVE);
            // `peek` leaves the intent queued, then the grant is delivered back as the tree URI.
            Intent pick = shadowOf(editor).peekNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
            shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(tree));
            assertEquals("✓ Access granted! Try saving again.", toast());

            save(editor.saveBtn, editor);
            // Null shows the write went through the document URI the grant covers.
            assertNull(denied[0]);
            assertEquals("Evening Light", tags(path).get("TITLE"));
        } finally {
            System.setSecurityManager(before);
        }
    }

    @Test
    public void artworkIsChosenFromThePickerOrRemovedAndSaved() throws Exception {
        // No artwork, so the placeholder shows.
        String path = audio(dir.newFile("song.mp3"), null, "TITLE=Morning Light");
        TagEditorActivity editor = open(edit(path));
        assertEquals(View.VISIBLE, editor.artworkPlaceholder.getVisibility());
        editor.chooseArtworkBtn.performClick();
        pick(editor, new File("stubs/art.png"));
        waitFor(() -> editor.artworkState.hasNewArtwork);
        assertTrue(editor.saveBtn.isEnabled());
        assertEquals(View.GONE, editor.artworkPlaceholder.getVisibility());
        save(editor.saveBtn, editor);
        TagLib.Artwork art = new TagLib().getArtwork(path)[0];
        // The exact picked bytes are embedded, along with their MIME type.
        assertArrayEquals(png, art.data);
        assertEquals("image/png", art.mimeType);

        editor.removeArtworkBtn.performClick();
        assertEquals(View.VISIBLE, editor.artworkPlaceholder.getVisibility());
        save(editor.saveFab, editor);
        // After removal and a save, the file holds no artwork at all.
        assertNull(new TagLib().getArtwork(path));

        File broken = dir.newFile("broken.png");
        Files.write(broken.toPath(), "no image".getBytes());
        editor.chooseArtworkBtn.performClick();
        pick(editor, broken);
        // Bytes that do not decode give a failure toast, and no new artwork is recorded.
        waitFor(() -> "Failed to load artwork: Not an image".equals(toast()));
        assertFalse(editor.artworkState.hasNewArtwork);
    }

    /** Answers the picker the editor opened last with a file of the device's documents. */
    static void pick(Activity activity, File file) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // Takes the picker intent the editor started and answers it with the document's URI.
        Intent picker = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(picker, Activity.RESULT_OK, new Intent().setData(doc(activity, file)));
    }

    /** The file as a document of the device: content://docs/<path>, readable through the resolver. */
    static Uri doc(Activity activity, File file) throws Exception {
        Uri uri = Uri.parse("content://docs" + file.getAbsolutePath());
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new FileInputStream(file));
        return uri;
    }

    @Test
    public void lyricsSwitchKeepsEachModeInItsSlotAndMarksTheShownOne() throws Exception {
        TagEditorActivity editor = open(edit(song("LYRICS=[00:01.00]First line\n[00:02.50]Second line")));
        // The label found by the `artworkLabel` id sits inside `lyricsRow` and marks synced mode;
        // `lyricsLabel` marks plain mode.
        TextView synced = editor.findViewById(R.id.artworkLabel);
        TextView plain = editor.findViewById(R.id.lyricsLabel);
        assertEquals(editor.lyricsRow, synced.getParent());
        assertEquals("[00:01.00]First line\n[00:02.50]Second line", text(editor.lyricsEdit));
        // The mode shown has alpha 1, the other 0.5.
        assertEquals(1f, synced.getAlpha(), 0);
        assertEquals(0.5f, plain.getAlpha(), 0);

        editor.lyricsRow.performClick();
        // Plain mode drops the timestamps from each line.
        assertEquals("First line\nSecond line", text(editor.lyricsEdit));
        assertEquals(0.5f, synced.getAlpha(), 0);
        assertEquals(1f, plain.getAlpha(), 0);
        // The artwork row's first child keeps alpha 1, so switching lyrics modes does not dim it.
        assertEquals(1f, ((View) editor.artworkRow.getChildAt(0)).getAlpha(), 0);
        editor.lyricsEdit.setText("First line\nSecond line edited");
        // Each mode keeps its own text: editing the plain text leaves the synced text as loaded,
        // and switching back restores the edit.
        editor.lyricsRow.performClick();
        assertEquals("[00:01.00]First line\n[00:02.50]Second line", text(editor.lyricsEdit));
        editor.lyricsRow.performClick();
        assertEquals("First line\nSecond line edited", text(editor.lyricsEdit));
    }

    @Test
    public void extraTagRowsAreAddedAndDeletedThenSaved() throws Exception {
        // A FLAC file, so the extra-tag path runs on that format too.
        String path = audio(dir.newFile("song.flac"), null, "TITLE=Morning Light", "MOOD=Calm");
        TagEditorActivity editor = open(edit(path));
        assertEquals("Add Tag", text(first(editor.saveRow, TextView.class)));
        // An empty value adds nothing; only the MOOD row remains.
        addTag(editor, "tempo ", "");
        assertEquals(1, editor.fieldRows.size());
        // The key is trimmed and upper-cased and the value trimmed, giving TEMPO=92.
        addTag(editor, "tempo ", " 92 ");
        TextFieldHolder tempo = (TextFieldHolder) editor.fieldRows.get(1);
        assertEquals("TEMPO=92", tempo.label + "=" + text(tempo.inputField));
        assertTrue(editor.saveBtn.isEnabled());

        TextFieldHolder mood = (TextFieldHolder) editor.fieldRows.get(0);
        // The delete control is the first `ImageButton` in the row's input layout, and it asks for
        // confirmation naming the key.
        first(mood.inputLayout, ImageButton.class).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("Delete MOOD?", shadowOf((AlertDialog) ask).getMessage().toString());
        click(ask, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(2, editor.fieldRows.size());
        first(mood.inputLayout, ImageButton.class).performClick();
        click(ShadowDialog.getLatestDialog(), AlertDialog.BUTTON_POSITIVE);
        // Only the TEMPO row is left after the confirmed delete.
        assertEquals(Arrays.asList(tempo), editor.fieldRows);

        save(editor.saveBtn, editor);
        HashMap<String, String> saved = tags(path);
        assertEquals("92", saved.get("TEMPO"));
        // A deleted row removes its tag from the file on save.
        assertFalse(saved.containsKey("MOOD"));
    }

    static void addTag(TagEditorActivity editor, String key, String value) {
        editor.saveRow.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Add Tag", shadowOf(dialog).getTitle());
        // The dialog's two fields share a parent: key first, value second.
        ViewGroup fields = (ViewGroup) first(dialog.getWindow().getDecorView(), EditText.class).getParent();
        ((EditText) fields.getChildAt(0)).setText(key);
        ((EditText) fields.getChildAt(1)).setText(value);
        click(dialog, AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void aSearchResultsDetailsFillTheFieldsLyricsAndArtwork() throws Exception {
        String path = song("TITLE=Morning Light", "ARTIST=The Quiet Hours");
        TagEditorActivity editor = open(edit(path));
        // Opens the search dialog, whose results come from the catalog server.
        editor.syncBtn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView results = dialog.findViewById(R.id.dialog_list_results);
        waitFor(() -> results.getAdapter() != null && results.getAdapter().getCount() > 0);
        results.performItemClick(null, 0, 0);
        waitFor(() -> editor.artworkState.newBytes != null);
        // The chosen result's artwork is fetched at 1000x1000bb.jpg, the last request made.
        assertEquals("/art/1001/1000x1000bb.jpg", server.requests.get(server.requests.size() - 1));
        assertArrayEquals(png, editor.artworkState.newBytes);
        assertEquals("First Rays", text(editor.albumEdit));
        // Synced lyrics from the result fill the lyrics field, beginning with its first timed
        // line.
        assertTrue(text(editor.lyricsEdit).startsWith("[00:12.00]Morning light on the glass\n["));
        assertEquals("Metadata fetched!", toast());
        save(editor.saveBtn, editor);
        assertTrue(tags(path).get("LYRICS").startsWith("[00:12.00]Morning light"));
    }

    @Test
    public void cachedAndPendingMetadataGoOverTheLoadedTags() throws Exception {
        // Cached metadata passed in the intent; its fields go over the tags read from the file.
        LyricsData cached = new LyricsData();
        cached.title = "Morning Light";
        cached.album = "First Rays";
        cached.details = new ArrayList<>(Arrays.asList("Morning light on the glass"));
        String path = song("TITLE=Old Title", "ALBUM=Old Album", "ARTIST=The Quiet Hours");
        TagEditorActivity editor = open(edit(path).putExtra("SONG_ID", "1001").putExtra("SONG_TITLE", "Morning Light")
                .putExtra("CACHED_METADATA", cached));
        assertEquals("Applying cached metadata...", text(editor.progressLabel));
        assertEquals("Morning Light", text(editor.titleEdit));
        assertEquals("First Rays", text(editor.albumEdit));
        // The cache has no artist, so the file's artist stays.
        assertEquals("The Quiet Hours", text(editor.artistEdit));
        // The cache's `details` lines become the lyrics text.
        assertEquals("Morning light on the glass", text(editor.lyricsEdit));
        assertTrue(editor.saveBtn.isEnabled());
        save(editor.saveBtn, editor);
        assertEquals("First Rays", tags(path).get("ALBUM"));

        LyricsData pending = new LyricsData();
        pending.genre = "Folk";
        // `pending` set before opening is applied to the new editor's fields; the album saved
        // above comes from the file.
        MetadataRegistry.pending = pending;
        TagEditorActivity pushed = open(edit(path).putExtra("SONG_ID", "1001"));
        assertEquals("Folk", text(pushed.genreEdit));
        assertEquals("First Rays", text(pushed.albumEdit));
    }

    @Test
    public void aVideoGoesToTheCompanionAppAndItsImageComesBack() throws Exception {
        TagEditorActivity editor = open(edit(audio(dir.newFile("song.mp3"), null)));
        File video = dir.newFile("clip.mp4");
        // First a picker for the video; the chosen video then goes out as `EXTRA_STREAM` on a
        // share intent aimed at the companion package.
        editor.shareFab.performClick();
        pick(editor, video);
        Intent share = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals("aman.lyricifycompanion", share.getPackage());
        assertEquals(doc(editor, video), share.getParcelableExtra(Intent.EXTRA_STREAM));
        // The companion's result, an image URI, becomes the new artwork.
        shadowOf(editor).receiveResult(share, Activity.RESULT_OK, new Intent().setData(doc(editor, new File("stubs/art.png"))));
        assertEquals("Video converted successfully!", toast());
        waitFor(() -> editor.artworkState.hasNewArtwork);
        assertArrayEquals(png, editor.artworkState.newBytes);

        editor.shareFab.performClick();
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        // With activity checking on, `startActivity` throws when nothing resolves the intent, so
        // the companion counts as not installed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(doc(editor, video)));
        assertEquals("Lyricify Companion App not installed!", toast());
    }

    /** Opens the artwork sheet from the editor's "Artwork options" row. */
    static Dialog sheet(TagEditorActivity editor) {
        editor.artworkRow.performClick();
        // Runs the posted work that shows the sheet before it is looked up.
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    static void tab(Dialog sheet, int index) {
        ((ViewGroup) ((ViewGroup) sheet.findViewById(R.id.artworkTabs)).getChildAt(0)).getChildAt(index).performClick();
    }

    @Test
    public void artworkSheetOpensExpandedAndItsTabsSwitchPages() throws Exception {
        Dialog sheet = sheet(open(edit(song())));
        assertTrue(sheet.isShowing());
        View frame = sheet.findViewById(R.id.design_bottom_sheet);
        assertTrue(frame.getTag(R.id.design_bottom_sheet) instanceof BottomSheetBehavior);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) sheet.findViewById(R.id.artworkTabs)).getChildAt(0);
        assertEquals("Static Motion", tabs.getChildAt(0).getContentDescription() + " " + tabs.getChildAt(1).getContentDescription());
        ViewFlipper pages = sheet.findViewById(R.id.viewFlipper);
        assertEquals(0, pages.getDisplayedChild());
        tab(sheet, 1);
        assertEquals(1, pages.getDisplayedChild());
        tab(sheet, 0);
        assertEquals(0, pages.getDisplayedChild());
    }

    @Test
    public void staticResizeKeepsTheRatioAndDownloadsTheSizeAsPendingArtwork() throws Exception {
        // A 60 × 40 cover, a 3 : 2 ratio, so an edit to one size field recomputes the other.
        Bitmap wide = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        wide.compress(Bitmap.CompressFormat.PNG, 100, encoded);
        String path = audio(dir.newFile("wide.mp3"), encoded.toByteArray(), "TITLE=Morning Light");
        TagEditorActivity editor = open(edit(path).putExtra("ARTWORK_URL", server.baseUrl() + "art/1001/{w}x{h}bb.{f}"));
        Dialog sheet = sheet(editor);
        EditText width = sheet.findViewById(R.id.widthInput);
        EditText height = sheet.findViewById(R.id.heightInput);
        Button resize = sheet.findViewById(R.id.btnResize);
        assertEquals("60x40", text(width) + "x" + text(height));
        height.setText("100");
        // Height 100 gives width 100 × 60 / 40 = 150.
        assertEquals("150", text(width));
        // Zero or an empty width disables resizing.
        for (String none : Arrays.asList("0", "")) {
            width.setText(none);
            assertFalse(resize.isEnabled());
        }
        width.setText("300");
        // Width 300 gives height 300 × 40 / 60 = 200.
        assertEquals("200", text(height));
        assertTrue(resize.isEnabled());
        resize.performClick();
        assertFalse(sheet.isShowing());
        assertEquals("Downloading 300x200...", text(editor.progressLabel));
        waitFor(() -> editor.artworkState.newBytes != null);
        // The URL template filled as 300, 200 and jpg, then kept as new artwork that enables save.
        assertEquals("/art/1001/300x200bb.jpg", server.requests.get(server.requests.size() - 1));
        assertArrayEquals(png, editor.artworkState.newBytes);
        assertTrue(editor.saveBtn.isEnabled());

        // With no artwork URL in the intent, resizing is unavailable and says so.
        Dialog plain = sheet(open(edit(song())));
        Button unavailable = plain.findViewById(R.id.btnResize);
        assertEquals("Resize Unavailable", text(unavailable));
        assertFalse(unavailable.isEnabled());
        assertEquals(View.VISIBLE, plain.findViewById(R.id.resizeUnavailableText).getVisibility());
    }

    @Test
    public void saveToGalleryPutsTheArtworkInPictures() throws Exception {
        TagEditorActivity editor = open(edit(song()));
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // `Docs.insert` always answers `…/1`, so an output stream registered at that URI captures
        // the bytes the editor writes.
        shadowOf(editor.getContentResolver()).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), picture);
        sheet(editor).findViewById(R.id.btnSaveGallery).performClick();
        assertArrayEquals(png, picture.toByteArray());
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(editor.getContentResolver()).getInsertStatements();
        ContentValues values = inserts.get(0).getContentValues();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        assertEquals("image/png", values.getAsString("mime_type"));
        assertEquals("Pictures/Lyricify", values.getAsString("relative_path"));
        // The display name is "Cover_", a number, then ".png".
        assertTrue(values.getAsString("_display_name").matches("Cover_\\d+\\.png"));
        assertEquals("Saved .PNG to Gallery", toast());

        TagEditorActivity bare = open(edit(audio(dir.newFile("bare.mp3"), null)));
        sheet(bare).findViewById(R.id.btnSaveGallery).performClick();
        // A file without artwork gives a toast and no new media-store insert.
        assertEquals("No artwork to save", toast());
        assertEquals(1, inserts.size());
    }

    /** The rows a list of the motion tab shows, "resolution | size | source". */
    static List<String> rows(Dialog sheet, int id) {
        // Each list id names a container whose first child is the `ListView`.
        ListView list = (ListView) ((ViewGroup) sheet.findViewById(id)).getChildAt(0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            // Rows come straight from the adapter, so they can be read without the list laying
            // them out.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(text(row.findViewById(R.id.resolutionText)) + " | " + text(row.findViewById(R.id.sizeText))
                    + " | " + text(row.findViewById(R.id.sourceBadge)));
        }
        return rows;
    }

    /**
     * Opens the sheet and switches to the Motion tab.
     */
    static Dialog motion(TagEditorActivity editor) {
        Dialog sheet = sheet(editor);
        tab(sheet, 1);
        return sheet;
    }

    @Test
    public void motionTabListsTheServersCoversAndPreviewsTheSmallestSquare() throws Exception {
        TagEditorActivity editor = open(edit(song()).putExtra("SONG_ID", "1001"));
        Dialog sheet = motion(editor);
        waitFor(() -> !rows(sheet, R.id.tallList).isEmpty());
        // Two square covers from the stub catalog, largest first, with size and bitrate text.
        assertEquals(Arrays.asList("1080 x 1080 | Size : 2.48 MB • Bitrate : 3.2 Mbps | Square",
                "720 x 720 | Size : 1.14 MB • Bitrate : 1.5 Mbps | Square"), rows(sheet, R.id.squareList));
        assertEquals(Arrays.asList("1080 x 1920 | Size : 3.91 MB • Bitrate : 4.8 Mbps | Tall"), rows(sheet, R.id.tallList));
        View tall = sheet.findViewById(R.id.tallList);
        // The tall list stays collapsed until its header is clicked.
        assertEquals(View.GONE, tall.getVisibility());
        sheet.findViewById(R.id.tallHeader).performClick();
        assertEquals(View.VISIBLE, tall.getVisibility());

        VideoView preview = sheet.findViewById(R.id.motionPreview);
        // The preview plays the smallest square cover, 720, downloaded to a file of 327680 bytes.
        waitFor(() -> shadowOf(preview).getVideoPath() != null);
        assertEquals("Preview (Square)", text(sheet.findViewById(R.id.previewLabel)));
        assertEquals(327680, new File(shadowOf(preview).getVideoPath()).length());
        assertTrue(server.requests.contains("/motion/1001/square-720.mp4"));

        Dialog unknown = motion(open(edit(song()).putExtra("SONG_ID", "9999")));
        // An unknown song id makes the server answer 404, which the label shows.
        waitFor(() -> text(unknown.findViewById(R.id.previewLabel)).equals("API Error: 404"));
        server.http.createContext("/motion", exchange -> {
            // An empty `master_Streams` object means no covers to list.
            byte[] none = "{\"master_Streams\":{}}".getBytes();
            exchange.sendResponseHeaders(200, none.length);
            exchange.getResponseBody().write(none);
            exchange.close();
        });
        Dialog none = motion(open(edit(song()).putExtra("SONG_ID", "1001")));
        waitFor(() -> text(none.findViewById(R.id.previewLabel)).equals("No high-quality motion covers found."));
    }

    @Test
    public void aDownloadedCoverShowsItsProgressIsSavedAndGoesToTheCompanionApp() throws Exception {
        TagEditorActivity editor = open(edit(song()).putExtra("SONG_ID", "1001"));
        Uri video = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "1");
        ByteArrayOutputStream movie = new ByteArrayOutputStream();
        shadowOf(editor.getContentResolver()).registerOutputStream(video, movie);
        Dialog sheet = motion(editor);
        waitFor(() -> !rows(sheet, R.id.tallList).isEmpty());
        ListView tall = (ListView) ((ViewGroup) sheet.findViewById(R.id.tallList)).getChildAt(0);
        TextView progress = sheet.findViewById(R.id.downloadProgressText);
        // Taps the download control of the first tall cover.
        tall.getAdapter().getView(0, null, tall).findViewById(R.id.downloadIcon).performClick();
        waitFor(() -> !sheet.isShowing());
        // Sampled while the transfer was running: 327680 bytes show as 320.0 KB, with roughly
        // 200-odd KB and 80–99 % done.
        assertTrue(text(progress), text(progress).matches("2\\d\\d\\.\\d KB / 320\\.0 KB • [89]\\d%"));
        assertEquals("Saved to Movies/Lyricify", toast());
        ShadowContentResolver.InsertStatement saved = shadowOf(editor.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, saved.getUri());
        assertEquals("video/mp4", saved.getContentValues().getAsString("mime_type"));
        assertEquals("Movies/Lyricify", saved.getContentValues().getAsString("relative_path"));
        // The saved video also goes to the companion package, with the media-store URI as
        // `EXTRA_STREAM`.
        Intent share = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals("aman.lyricifycompanion", share.getPackage());
        assertEquals(video, share.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(327680, movie.size());
        assertTrue(server.requests.contains("/motion/1001/tall-1080.mp4"));

        // Marks the playlist path as failing, so no video URL can be resolved.
        server.down.add("/motion/1001/tall-1080.m3u8");
        Dialog again = motion(editor);
        waitFor(() -> !rows(again, R.id.tallList).isEmpty());
        tall = (ListView) ((ViewGroup) again.findViewById(R.id.tallList)).getChildAt(0);
        tall.getAdapter().getView(0, null, tall).findViewById(R.id.downloadIcon).performClick();
        waitFor(() -> "Failed to resolve video URL".equals(toast()));

        // A playlist may name its segment by its full address.
        server.http.createContext("/motion/1001/tall-1080.m3u8", exchange -> {
            // The segment is named by its full address instead of a relative path.
            byte[] list = ("#EXTM3U\n#EXTINF:6.0,\n" + server.baseUrl() + "motion/1001/tall-1080.mp4\n").getBytes();
            exchange.sendResponseHeaders(200, list.length);
            exchange.getResponseBody().write(list);
            exchange.close();
        });
        Dialog full = motion(editor);
        waitFor(() -> !rows(full, R.id.tallList).isEmpty());
        tall = (ListView) ((ViewGroup) full.findViewById(R.id.tallList)).getChildAt(0);
        tall.getAdapter().getView(0, null, tall).findViewById(R.id.downloadIcon).performClick();
        waitFor(() -> "Saved to Movies/Lyricify".equals(toast()));
        // Both successful downloads fetched the same segment; the failed attempt fetched none.
        assertEquals(2, Collections.frequency(server.requests, "/motion/1001/tall-1080.mp4"));
    }

    /**
     * The device's documents (content://docs/<path>: a video or an image) and its media store, where
     * a new item is the table's first row.
     */
    public static class Docs extends ContentProvider {
        @Override
        public String getType(Uri uri) {
            // Decided by extension alone: ".mp4" is video, anything else is PNG.
            return uri.getPath().endsWith(".mp4") ? "video/mp4" : "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert answers row 1 under the table's URI, so tests know where the written
            // bytes land.
            return Uri.withAppendedPath(uri, "1");
        }

        // Nothing else is asked of them here.
        @Override public boolean onCreate() { return true; }
        /**
         * Never queried, so it answers null.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
}
