/*
 * The main screen wires three flows together. For the songs, loadSongs runs querySongs on a
 * background thread; the list is filtered by folder choices and by .lrc files, then on the UI
 * thread songList is replaced, sorted, and the matches of the search box are copied into
 * filteredList, which SongAdapter shows. For now playing, a broadcast receiver and followSessions
 * (through MediaSessionHelper) feed NowPlayingCard, and a tap on the card starts
 * FloatingLyricsService. For permissions, the onboarding sheet opens while music or notification
 * access is missing. onResume follows sessions again and reloads the list when the folder settings
 * have changed.
 */
package aman.lyricify;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import app.api.ApiClient;
import androidx.appcompat.app.AppCompatActivity;
import app.http.MediaSessionHelper;
import app.ui.ActionClickListener;
import app.ui.ActivityBinding;
import app.ui.DeviceInfo;
import app.ui.MainDialogClickListener;
import app.ui.MainMenuClickListener;
import app.ui.MediaCallback;
import app.ui.MediaSessionsListener;
import app.ui.NowPlayingCard;
import app.ui.ResetFlagOnDismissListener;
import app.ui.ResultView;
import app.ui.TextChangeListener;
import app.ui.TrackArtworkLoader;
import app.ui.TrackInfo;
import app.ui.TypedHolder;
import app.ui.VersionChecker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The main screen: the device's songs (searchable, sortable; a tap opens the lyrics search for the
 * song), the now-playing card of the music app's session, and the onboarding sheet that asks for
 * notification and music access.
 */
public class MainActivity extends AppCompatActivity {
    public EditText searchInput;
    public MediaSessionHelper notificationHelper;
    public TypedHolder permissionRequester;
    public VersionChecker versionChecker;
    /**
     * Set when the onboarding sheet is built; its dismiss listener clears it.
     */
    public boolean isDialogShowing = false;
    public M2.k_2 permissionSheet;
    /**
     * Carries the tapped song's uri, path and cover to the search action in openSearch; the
     * version checker is attached in onCreate.
     */
    public ResultView resultView = new ResultView();
    public DrawerLayout drawerLayout;
    /**
     * View ids of the checked radio buttons of the sort dialog (R.id.radio_sort_*,
     * R.id.radio_order_*), stored as sort_criteria / sort_order.
     */
    public int sortCriteria;
    public int sortOrder;
    /**
     * songList holds every loaded song in sort order; filteredList is the part that matches the
     * search and is what the adapter and item clicks index. Both are changed only on the UI
     * thread.
     */
    public final ArrayList<TrackInfo> songList = new ArrayList<>();
    public final ArrayList<TrackInfo> filteredList = new ArrayList<>();
    public BaseAdapter adapter;
    public View loadingView;
    public NowPlayingCard nowPlayingCard;
    /**
     * Non-null only while registered with the session manager, which is why followSessions uses it
     * as its guard.
     */
    public MediaSessionsListener sessionsListener;
    /** The settings the song list was last read with (songChoices()). */
    public List<Object> loadedChoices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_songs);
        // Installed before the rest of setup, so a crash later in onCreate still reaches the crash
        // screen.
        CrashActivity.install(this);
        DeviceInfo.init(this);
        SharedPreferences prefs = getSharedPreferences("LyricifyPrefs", MODE_PRIVATE);
        // Defaults to title, ascending; the stored values are view ids compared in sortSongs.
        sortCriteria = prefs.getInt("sort_criteria", R.id.radio_sort_title);
        sortOrder = prefs.getInt("sort_order", R.id.radio_order_ascending);
        versionChecker = new VersionChecker(this);
        resultView.checker = versionChecker;
        permissionRequester = new TypedHolder(this, 0);
        notificationHelper = new MediaSessionHelper(this);
        notificationHelper.fifth = versionChecker;

        drawerLayout = findViewById(R.id.drawer_layout);
        searchInput = findViewById(R.id.search_input);
        loadingView = findViewById(R.id.loading_view);
        nowPlayingCard = new NowPlayingCard(this, findViewById(R.id.now_playing_card), findViewById(R.id.now_playing_artwork),
                findViewById(R.id.now_playing_title), findViewById(R.id.now_playing_artist), findViewById(R.id.now_playing_source));
        findViewById(R.id.now_playing_card).setOnClickListener(view -> openFloatingLyrics());
        findViewById(R.id.btn_menu).setOnClickListener(new MainMenuClickListener(this, 1));
        findViewById(R.id.btn_player).setOnClickListener(new MainMenuClickListener(this, 0));
        findViewById(R.id.btn_sort).setOnClickListener(new MainMenuClickListener(this, 2));
        ActivityBinding binding = new ActivityBinding(this);
        // Each navigation item passes its own view id to the binding.
        for (int id : new int[]{R.id.nav_player, R.id.nav_sort, R.id.nav_settings}) {
            findViewById(id).setOnClickListener(view -> binding.onNavigationItemSelected(view.getId()));
        }
        searchInput.addTextChangedListener(new TextChangeListener(0, this));
        ListView list = findViewById(R.id.song_list);
        adapter = new SongAdapter();
        list.setAdapter(adapter);
        // position indexes filteredList, the same list the adapter shows, so a tap opens the song
        // shown in that row.
        list.setOnItemClickListener((parent, view, position, id) -> openSearch(filteredList.get(position), view));

        IntentFilter filter = new IntentFilter("aman.lyricify.SONG_NOTIFICATION");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 the receiver is registered as not exported, so only broadcasts from
            // this app reach it.
            registerReceiver(nowPlayingCard.notificationReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(nowPlayingCard.notificationReceiver, filter);
        }
        followSessions();
        // Songs load only with music access; otherwise onRequestPermissionsResult loads them once
        // access is granted.
        if (permissionRequester.hasAudioPermission()) {
            loadSongs();
        }
        // The sheet opens if either access is missing, and it hides the music button when music
        // access is already granted.
        if (!permissionRequester.hasAudioPermission() || !notificationHelper.isNotificationListenerEnabled()) {
            showPermissionDialog();
        }
        checkForUpdate();
    }

    /**
     * The song list's rows (layout item_song): title, artist and the cover embedded in the file.
     */
    public class SongAdapter extends BaseAdapter {
        /**
         * One loader per adapter, shared by all rows.
         */
        public final TrackArtworkLoader artworkLoader = new TrackArtworkLoader();

        @Override
        public int getCount() {
            return filteredList.size();
        }

        @Override
        public Object getItem(int position) {
            return filteredList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when the list offers one.
            View row = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_song, parent, false);
            TrackInfo song = filteredList.get(position);
            ((TextView) row.findViewById(R.id.song_title)).setText(song.title);
            ((TextView) row.findViewById(R.id.song_artist)).setText(song.artist);
            ImageView artwork = row.findViewById(R.id.song_artwork);
            // Resets to the placeholder first, so a recycled row does not show the previous song's
            // cover while this one loads.
            artwork.setImageResource(R.drawable.placeholder_song);
            artworkLoader.load(artwork, song, song.path);
            return row;
        }
    }

    /** Opens the lyrics search for a song of the list, with the artwork its row shows. */
    public void openSearch(TrackInfo song, View row) {
        resultView.uri = song.uri;
        resultView.path = song.path;
        Drawable shown = ((ImageView) row.findViewById(R.id.song_artwork)).getDrawable();
        // Only a bitmap cover is passed on; any other drawable, such as one not yet loaded, gives
        // null.
        resultView.artwork = shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null;
        // The row's click is handled as if the row had been clicked, with the song's artist and
        // title.
        new ActionClickListener(1, resultView, song.artist, song.title).onClick(row);
    }

    /**
     * A tap on the now-playing card floats its song's lyrics over other apps. Without the
     * permission to draw over them, the system's screen that grants it opens instead.
     */
    public void openFloatingLyrics() {
        // Without the permission, the system settings page for this package opens and no service
        // is started.
        if (!Settings.canDrawOverlays(this)) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())));
            return;
        }
        Intent overlay = new Intent(this, FloatingLyricsService.class);
        overlay.putExtra("SONG_TITLE", nowPlayingCard.title);
        overlay.putExtra("SONG_ARTIST", nowPlayingCard.artist);
        // The artwork is passed as a string, or null when the card has none.
        overlay.putExtra("ARTWORK_URL", nowPlayingCard.artworkUri != null ? nowPlayingCard.artworkUri.toString() : null);
        overlay.putExtra("LYRICS", nowPlayingCard.lyrics);
        startService(overlay);
    }

    /**
     * Asks the server for the latest version (GET version -> {"version", "url"}) and offers the
     * download when it is newer than this one. No answer, a bad one or no version of this build
     * shows nothing.
     */
    public void checkForUpdate() {
        String current;
        try {
            // A package lookup failure is treated like a build with no version name, so no check
            // is made.
            current = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            current = null;
        }
        if (current == null) {
            return;
        }
        String installed = current;
        ApiClient client = new ApiClient(this);
        client.get(client.baseUrl() + "version", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response on every path, including a parse failure.
                try (Response answer = response) {
                    // The body is parsed before the success check, so a non-JSON error body throws
                    // and ends in the catch below.
                    JSONObject json = new JSONObject(answer.body().string());
                    String latest = json.getString("version");
                    String url = json.getString("url");
                    if (answer.isSuccessful() && VersionChecker.isNewerVersion(installed, latest)) {
                        // OkHttp calls back on a background thread; the dialog must be built on
                        // the UI thread.
                        runOnUiThread(() -> showUpdateDialog(latest, url));
                    }
                } catch (Exception e) {
                    // No update prompt without a readable answer.
                }
            }
        });
    }

    public void showUpdateDialog(String latest, String url) {
        // The answer is asynchronous and may arrive after the screen has closed; showing a dialog
        // then would fail.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Update available")
                .setMessage("Version " + latest + " of this app is available.")
                .setPositiveButton("Download", null)
                .setNegativeButton("Later", null)
                .show();
        // The listener is set after show, when the button exists; a listener set this way also
        // replaces the dialog's automatic dismiss on that button.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new ActionClickListener(2, versionChecker, dialog, url));
    }

    /**
     * Follows the music app's media session (needs notification access); the now-playing card
     * shows its song.
     */
    public void followSessions() {
        // Does nothing if already following or without notification access.
        if (sessionsListener != null || !notificationHelper.isNotificationListenerEnabled()) {
            return;
        }
        MediaSessionManager manager = (MediaSessionManager) notificationHelper.first;
        ComponentName component = new ComponentName(this, SongNotificationListener.class);
        try {
            sessionsListener = new MediaSessionsListener(notificationHelper);
            manager.addOnActiveSessionsChangedListener(sessionsListener, component);
            // The current sessions are passed in by hand, because the listener only fires on later
            // changes.
            sessionsListener.onActiveSessionsChanged(manager.getActiveSessions(component));
        } catch (SecurityException e) {
            // Cleared so that a later call, for example from onResume, tries again.
            sessionsListener = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        followSessions();
        // Back from Settings with other folder choices, the list is read again.
        if (loadedChoices != null && !loadedChoices.equals(songChoices())) {
            loadSongs();
        }
    }

    public List<Object> songChoices() {
        SharedPreferences prefs = getSharedPreferences("LyricifyPrefs", MODE_PRIVATE);
        return Arrays.asList(prefs.getBoolean("hide_lyrics_enabled", false), prefs.getBoolean("scan_all_folders", true),
                prefs.getStringSet("scan_folders", null), prefs.getBoolean("blacklist_enabled", false), prefs.getStringSet("blacklist_folders", null));
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(nowPlayingCard.notificationReceiver);
        if (sessionsListener != null) {
            ((MediaSessionManager) notificationHelper.first).removeOnActiveSessionsChangedListener(sessionsListener);
        }
        // Removes the media callback only when both the controller and the callback are held.
        if (notificationHelper.second != null && notificationHelper.third != null) {
            ((MediaController) notificationHelper.second).unregisterCallback((MediaCallback) notificationHelper.third);
        }
        super.onDestroy();
    }

    /**
     * The onboarding sheet: notification access (for the now-playing card), the restricted
     * settings hint, and music access (for the song list).
     */
    public void showPermissionDialog() {
        // The sheet being closed may still have its dismissal (which clears isDialogShowing) queued.
        if (permissionSheet != null && permissionSheet.isShowing()) {
            return;
        }
        // The sheet is kept in permissionSheet, so the guard above can see it while it shows.
        isDialogShowing = true;
        M2.k_2 sheet = new M2.k_2(this);
        permissionSheet = sheet;
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        TextView message = new TextView(this);
        message.setText("This app shows the lyrics of the song your music app plays. It needs notification access to see that song, and access to your music to list your songs.");
        content.addView(message);
        String[] labels = {"Enable notification access", "Allow restricted settings", "Allow music access", "Done"};
        // The loop index is the mode passed to each button, so labels and modes stay aligned even
        // when mode 2 (music access) is skipped.
        for (int mode = 0; mode < labels.length; mode++) {
            if (mode == 2 && permissionRequester.hasAudioPermission()) {
                continue;
            }
            Button button = new Button(this);
            button.setText(labels[mode]);
            button.setOnClickListener(new MainDialogClickListener(this, sheet, mode));
            content.addView(button);
        }
        sheet.setContentView(content);
        sheet.setOnDismissListener(new ResetFlagOnDismissListener(this, 0));
        sheet.show();
    }

    @Override
    public void onRequestPermissionsResult(int code, String[] permissions, int[] results) {
        super.onRequestPermissionsResult(code, permissions, results);
        // Only request code 100 with its first permission granted triggers a load; a denial leaves
        // the list as it is.
        if (code == 100 && results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED) {
            loadSongs();
        }
    }

    /**
     * Reads the device's music in the background, leaving out songs that already have a .lrc
     * file beside them when hide_lyrics_enabled is on, and songs outside the folders chosen in the
     * settings; then sorts and filters the list.
     */
    public void loadSongs() {
        // The snapshot is taken before reading, so onResume compares against the settings this
        // load used.
        loadedChoices = songChoices();
        loadingView.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<TrackInfo> songs = querySongs();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Replaced, then sorted, then filtered, in that order, because filterSongs
                        // copies from songList in its current order.
                        songList.clear();
                        songList.addAll(songs);
                        loadingView.setVisibility(View.GONE);
                        sortSongs();
                        filterSongs(searchInput.getText().toString());
                    }
                });
            }
        }).start();
    }

    public ArrayList<TrackInfo> querySongs() {
        ArrayList<TrackInfo> songs = new ArrayList<>();
        SharedPreferences prefs = getSharedPreferences("LyricifyPrefs", MODE_PRIVATE);
        boolean hideWithLyrics = prefs.getBoolean("hide_lyrics_enabled", false);
        Set<String> scanFolders = SettingsActivity.folderPaths(prefs, "scan_folders");
        // An empty folder list counts as scan all: with scan_all_folders off and no folders saved,
        // every folder is still read.
        boolean scanAll = prefs.getBoolean("scan_all_folders", true) || scanFolders.isEmpty();
        Set<String> blacklist = SettingsActivity.folderPaths(prefs, "blacklist_folders");
        boolean useBlacklist = prefs.getBoolean("blacklist_enabled", false);
        String[] columns = {"_id", "_data", "title", "artist", "album_id", "date_added"};
        // Only entries marked as music are read; a null cursor simply ends the loop.
        try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, columns, "is_music != 0", null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                // A song is skipped if it has no path, if it lies outside the chosen folders while
                // those apply, or if it lies in a blacklisted folder while the blacklist is on.
                if (path == null || (!scanAll && !SettingsActivity.inFolders(path, scanFolders)) || (useBlacklist && SettingsActivity.inFolders(path, blacklist))) {
                    continue;
                }
                if (hideWithLyrics && hasLyricsFile(path)) {
                    continue;
                }
                Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                // The column indexes follow the columns array: 0 _id, 2 title, 3 artist, 4
                // album_id, 5 date_added.
                songs.add(new TrackInfo(uri, path, cursor.getString(2), cursor.getString(3), cursor.getLong(4), cursor.getLong(5)));
            }
        } catch (SecurityException e) {
            // Without music access the list stays empty.
        }
        return songs;
    }

    public static boolean hasLyricsFile(String path) {
        File file = new File(path);
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        // Replaces the last extension: "/m/a.b.mp3" gives "/m/a.b.lrc", while ".mp3" (dot at 0)
        // and "song" (no dot) get ".lrc" appended to the whole name.
        return new File(file.getParent(), (dot > 0 ? name.substring(0, dot) : name) + ".lrc").exists();
    }

    /**
     * Sorts songList by the chosen field (title, artist, album, or date added) and order.
     */
    public void sortSongs() {
        Comparator<TrackInfo> comparator;
        if (sortCriteria == R.id.radio_sort_artist) {
            // Text fields compare in lower case, with null treated as "".
            comparator = (a, b) -> lower(a.artist).compareTo(lower(b.artist));
        } else if (sortCriteria == R.id.radio_sort_album) {
            // Albums are ordered by album id, not by album name.
            comparator = (a, b) -> Long.compare(a.albumId, b.albumId);
        } else if (sortCriteria == R.id.radio_sort_date) {
            comparator = (a, b) -> Long.compare(a.dateAdded, b.dateAdded);
        } else {
            comparator = (a, b) -> lower(a.title).compareTo(lower(b.title));
        }
        // Collections.sort is stable, so songs that compare equal keep their query order (reversed
        // as a whole for descending).
        Collections.sort(songList, sortOrder == R.id.radio_order_descending ? comparator.reversed() : comparator);
    }

    public static String lower(String value) {
        return value == null ? "" : value.toLowerCase(Locale.ROOT);
    }

    /**
     * Shows the songs whose title or artist contains query (ignoring case); all of them for a
     * blank query.
     */
    public void filterSongs(String query) {
        // The needle is trimmed, so a query of only spaces shows every song.
        String needle = lower(query).trim();
        filteredList.clear();
        for (TrackInfo song : songList) {
            if (needle.isEmpty() || lower(song.title).contains(needle) || lower(song.artist).contains(needle)) {
                filteredList.add(song);
            }
        }
        // The list view redraws from the new filteredList.
        adapter.notifyDataSetChanged();
    }
}
