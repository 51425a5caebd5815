/*
 * Exercises SongSearchDialog and SearchRanker against a CatalogServer on a free port that serves
 * stubs/catalog.json. The server's requests list and down set let tests read the paths asked for
 * and make endpoints fail. openFromSongRow builds MainActivity, puts one TrackInfo in its filtered
 * list and taps that row. It returns the dialog once the search button is enabled again. rows,
 * rowLine and text read the dialog's views back. This file's own waitFor repeatedly idles the main
 * looper and sleeps until a condition holds, for at most ten seconds.
 */
package aman.lyricify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.search.SearchRanker;
import app.ui.CornerPathBuilder;
import app.ui.DeviceInfo;
import app.ui.LyricsData;
import app.ui.SongInfo;
import app.ui.SongSearchDialog;
import app.ui.TrackInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import server.CatalogServer;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.List;

/** The song search dialog against the stand-in server, as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class SongSearchTest {
    CatalogServer server;
    /**
     * Passed into the TrackInfo of openFromSongRow and expected back unchanged as the
     * SONG_FILE_URI extra.
     */
    Uri songUri = Uri.parse("content://media/external/audio/media/7");

    @Before
    public void setUp() throws Exception {
        server = CatalogServer.start(0, new File("stubs/catalog.json"));
        RuntimeEnvironment.getApplication().getSharedPreferences("LyricifyPrefs", 0).edit()
                .putString("api_base_url", server.baseUrl()).commit();
        DeviceInfo.apiClient = null;
    }

    /** The server's record less MainActivity's update check. */
    private List<String> searches() {
        // Copies the list so server.requests itself keeps every path; remove drops only the first
        // "/version".
        List<String> list = new ArrayList<>(server.requests);
        list.remove("/version");
        return list;
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void songRowOpensSearchThatRanksTheSongFirst() {
        Dialog dialog = openFromSongRow();
        assertEquals("Morning Light", text(dialog, R.id.dialog_input_title));
        assertEquals("The Quiet Hours", text(dialog, R.id.dialog_input_artist));
        // The catalog returns two results, and the ranker puts the exact song first.
        assertEquals(Arrays.asList("Morning Light", "Hello Again"), rows(dialog));
        // Child 1 of a row joins artist and album with an em dash.
        assertEquals("The Quiet Hours — First Rays", rowLine(dialog, 0, 1));
        // Child 2 shows the duration: 201000 ms is 201 s, which is 3 minutes 21 seconds.
        assertEquals("Duration: 3:21", rowLine(dialog, 0, 2));
        // The first search joins title and artist with spaces, encoded as + in the term parameter.
        assertEquals("/catalog/search?term=Morning+Light+The+Quiet+Hours", searches().get(0));

        ((TextView) dialog.findViewById(R.id.dialog_input_title)).setText("Nothing Here");
        ((TextView) dialog.findViewById(R.id.dialog_input_artist)).setText("");
        // A search with no results shows the status text, empties the list and restores the
        // button.
        dialog.findViewById(R.id.dialog_btn_search).performClick();
        waitFor(() -> dialog.findViewById(R.id.dialog_status_text).getVisibility() == View.VISIBLE);
        assertEquals("No matches found", text(dialog, R.id.dialog_status_text));
        assertTrue(rows(dialog).isEmpty());
        assertSearchButtonBack(dialog);
    }

    @Test
    public void tappingAResultOpensTheLyricsScreenWithTheSongExtras() {
        Dialog dialog = openFromSongRow();
        ((ListView) dialog.findViewById(R.id.dialog_list_results)).performItemClick(null, 0, 0);
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LyricsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1001", intent.getStringExtra("SONG_ID"));
        assertEquals("Morning Light", intent.getStringExtra("SONG_TITLE"));
        assertEquals("The Quiet Hours", intent.getStringExtra("SONG_ARTIST"));
        assertEquals("First Rays", intent.getStringExtra("SONG_ALBUM"));
        // The artwork URL is built on the server's base URL at 600x600 size.
        assertEquals(server.baseUrl() + "art/1001/600x600cc.jpg", intent.getStringExtra("SONG_ARTWORK"));
        // The -1 default makes the assertion fail if the duration extra is missing.
        assertEquals(201000L, intent.getLongExtra("SONG_DURATION", -1));
        assertEquals("/music/morning.mp3", intent.getStringExtra("SONG_FILE_PATH"));
        assertEquals(songUri, intent.getParcelableExtra("SONG_FILE_URI"));
    }

    @Test
    public void resultChosenInTheTagEditorFetchesItsDetails() {
        // The tag editor is started on a file path, and its title and artist fields seed the
        // search.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TagEditorActivity.class)
                .putExtra("FILE_PATH", "/music/morning.mp3");
        TagEditorActivity editor = Robolectric.buildActivity(TagEditorActivity.class, start).setup().get();
        editor.titleEdit.setText("Morning Light");
        editor.artistEdit.setText("The Quiet Hours");
        // The editor's songInfoState opens the search; after a result is chosen, its innerPath
        // field holds the fetched LyricsData.
        CornerPathBuilder song = editor.songInfoState;
        song.openSongSearch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The copy-lyrics button is hidden when the dialog is opened from the tag editor, unlike
        // from a song row.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_copy_lyrics).getVisibility());
        waitFor(() -> !rows(dialog).isEmpty());
        ((ListView) dialog.findViewById(R.id.dialog_list_results)).performItemClick(null, 0, 0);
        waitFor(() -> song.innerPath instanceof LyricsData);
        LyricsData details = (LyricsData) song.innerPath;
        // Choosing result 1001 requests its details by id before innerPath is set.
        assertTrue(server.requests.contains("/details?id=1001"));
        assertEquals("Morning Light", details.title);
        assertEquals("The Quiet Hours", details.artist);
        assertEquals("First Rays", details.album);
        assertEquals(Arrays.asList("Morning light on the glass", "Quiet hours slowly pass"), details.details);
        assertEquals("[00:12.00]Morning light on the glass", details.lines.get(0));
    }

    @Test
    public void floatingButtonOpensTheTagEditorOnTheSongFile() {
        Dialog dialog = openFromSongRow();
        // The floating button closes the dialog and opens the tag editor on the row's file, with
        // its title and artist.
        dialog.findViewById(R.id.btn_copy_lyrics).performClick();
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TagEditorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("/music/morning.mp3", intent.getStringExtra("FILE_PATH"));
        assertEquals("Morning Light", intent.getStringExtra("SONG_TITLE"));
        assertEquals("The Quiet Hours", intent.getStringExtra("SONG_ARTIST"));
    }

    @Test
    public void catalogueDownFallsBackToTheFallbackSearch() {
        // With the catalog endpoint failing, the same query is sent to the fallback endpoint, and
        // its results fill the list.
        server.down.add("/catalog/search");
        Dialog dialog = openFromSongRow();
        assertEquals(Arrays.asList("Morning Light", "Hello Again"), rows(dialog));
        assertEquals(Arrays.asList("/catalog/search?term=Morning+Light+The+Quiet+Hours",
                "/fallback/search?q=Morning+Light+The+Quiet+Hours"), searches());
        // lastHeaders are those of the fallback request, the last one the server saw.
        assertEquals("LYRICIFY-ANDROID", server.lastHeaders.getFirst("User-Agent"));
        assertEquals(DeviceInfo.deviceName, server.lastHeaders.getFirst("X-Device-Name"));
    }

    @Test
    public void failuresShowTheErrorAndBlankQueryDoesNothing() {
        // With both endpoints failing, the status shows the catalog's 503 error.
        server.down.addAll(Arrays.asList("/catalog/search", "/fallback/search"));
        Dialog dialog = openFromSongRow();
        waitFor(() -> dialog.findViewById(R.id.dialog_status_text).getVisibility() == View.VISIBLE);
        assertEquals("Error: Direct Apple Error: 503", text(dialog, R.id.dialog_status_text));
        assertSearchButtonBack(dialog);

        // With the server stopped, requests fail at the network level instead of returning a
        // status code.
        server.stop();
        dialog.findViewById(R.id.dialog_btn_search).performClick();
        // The status text is hidden as soon as a search starts, before any answer arrives.
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_status_text).getVisibility());
        waitFor(() -> dialog.findViewById(R.id.dialog_status_text).getVisibility() == View.VISIBLE);
        assertTrue(text(dialog, R.id.dialog_status_text), text(dialog, R.id.dialog_status_text)
                .startsWith("Error: Direct Apple Search Network Error: "));
        assertSearchButtonBack(dialog);

        // Counts requests so far; a blank title and empty artist must not send another.
        int asked = server.requests.size();
        ((TextView) dialog.findViewById(R.id.dialog_input_title)).setText(" ");
        ((TextView) dialog.findViewById(R.id.dialog_input_artist)).setText("");
        dialog.findViewById(R.id.dialog_btn_search).performClick();
        assertEquals(asked, server.requests.size());
        assertSearchButtonBack(dialog);
    }

    @Test
    public void rankerScoresTitleAndArtistWordsAndSortsBestFirst() {
        SearchRanker ranker = new SearchRanker();
        // The ranker reads from a host dialog, so a bare SongSearchDialog with null arguments is
        // enough here.
        ranker.host = new SongSearchDialog(RuntimeEnvironment.getApplication(), null, null);
        ranker.query = "morning light quiet hours";
        ArrayList<SongInfo> results = new ArrayList<>(Arrays.asList(song("City of Echoes", "Nora Vale"),
                song("Hello Again", "Morning Choir"), song("A Light", "X"),
                song("Morning Light", "The Quiet Hours"), song("Quiet Hours", "Morning")));
        // onResults sets each item's score and sorts the list in place, best first.
        ranker.onResults(results);
        // Both contained: 100. Title contained 50 + artist words 2 of 3: 83. "A" counts but never
        // hits: 25. Artist-only 1 of 2 words halved: 12. Nothing: 0.
        ArrayList<String> order = new ArrayList<>();
        for (SongInfo item : results) order.add(item.title + "=" + item.score);
        assertEquals(Arrays.asList("Quiet Hours=100", "Morning Light=83", "A Light=25", "Hello Again=12",
                "City of Echoes=0"), order);
    }

    private static SongInfo song(String title, String artist) {
        // Only title and artist matter to the ranker; the other fields are empty or "0".
        return new SongInfo("0", title, artist, "", "", "", "0", "", false, false);
    }

    /** Starts the main screen and taps a library song's row (title, artist, file path and uri). */
    private Dialog openFromSongRow() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Path, title and artist of this TrackInfo are what the dialog and the started intents
        // carry forward.
        activity.filteredList.add(new TrackInfo(songUri, "/music/morning.mp3", "Morning Light", "The Quiet Hours", 7, 0));
        activity.adapter.notifyDataSetChanged();
        // The song list is found by its adapter, not by id, by searching the window's view tree.
        ListView songs = songList(activity.getWindow().getDecorView(), activity.adapter);
        // A real row view from the adapter is passed, as a tap on the screen would provide.
        songs.performItemClick(activity.adapter.getView(0, null, songs), 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog searches as soon as it opens; the button is re-enabled once that search has
        // finished.
        waitFor(() -> dialog.findViewById(R.id.dialog_btn_search).isEnabled());
        return dialog;
    }

    private static ListView songList(View view, Object adapter) {
        // Searches depth-first and returns the first ListView bound to that adapter, or null if
        // none is found.
        if (view instanceof ListView && ((ListView) view).getAdapter() == adapter) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = songList(((ViewGroup) view).getChildAt(i), adapter);
            if (found != null) return found;
        }
        return null;
    }

    private static void assertSearchButtonBack(Dialog dialog) {
        // After any search, the button is enabled again, reads SEARCH and the progress view is
        // hidden.
        TextView button = dialog.findViewById(R.id.dialog_btn_search);
        assertTrue(button.isEnabled());
        assertEquals("SEARCH", button.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.dialog_progress).getVisibility());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String rowLine(Dialog dialog, int row, int line) {
        ListView list = dialog.findViewById(R.id.dialog_list_results);
        // getView with a null convertView builds a fresh row whose children are title, artist and
        // album, then duration.
        ViewGroup view = (ViewGroup) list.getAdapter().getView(row, null, list);
        return ((TextView) view.getChildAt(line)).getText().toString();
    }

    private static ArrayList<String> rows(Dialog dialog) {
        ListView list = dialog.findViewById(R.id.dialog_list_results);
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) titles.add(rowLine(dialog, i, 0));
        return titles;
    }

    /** Lets the server answer and the main looper run what the answer posted. */
    private static void waitFor(BooleanSupplier done) {
        // Gives the server and the posted work ten seconds in total before the test fails.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            // fail throws, so the loop ends here on timeout.
            if (System.currentTimeMillis() > end) fail("Timed out");
            try {
                // A short sleep gives the server's threads time to answer between idles of the
                // main looper.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
