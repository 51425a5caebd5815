/*
 * Builds the settings screen entirely in code: a scrolling column of switches tied to boolean
 * preferences, two buttons for adding scan and blacklist folders, a text list of the folders
 * chosen so far, and a close button. A folder picked for either list returns through
 * onActivityResult, where its tree URI string is added to a string set in the preferences and the
 * screen is refreshed through updateFolderOptions. The static helpers folderPaths and inFolders
 * turn stored trees into file paths and test whether a path lies at or below one of them.
 */
package aman.lyricify;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import app.ui.SettingsCheckedListener;
import app.ui.SettingsClickListener;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * The settings screen: switches stored in the "LyricifyPrefs" preferences, and the folders the
 * song list scans (scan_folders) or leaves out (blacklist_folders), picked with the system folder
 * picker (request codes 101 and 102).
 */
public class SettingsActivity extends AppCompatActivity {
    public SharedPreferences prefs;
    public Button scanFolderButton;
    public Button blacklistFolderButton;
    public TextView foldersView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getSharedPreferences("LyricifyPrefs", MODE_PRIVATE);
        // Converts 16 dp to pixels; at a density of 2.75 this gives 44 px.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        // keys and labels are parallel arrays, and the same index kind picks both and is passed to
        // the switch's listener, so reordering one array without the other mismatches labels,
        // preferences and listeners.
        String[] keys = {"low_ram_enabled", "squiggly_seekbar_enabled", "scan_all_folders", "blacklist_enabled", "bottom_ui_enabled", "hide_lyrics_enabled", "curved_scroller_enabled", "hide_lrc_enabled"};
        String[] labels = {"Low RAM mode", "Squiggly seek bar", "Scan all folders", "Leave out blacklisted folders", "Controls at the bottom", "Hide songs that have lyrics", "Curved lyrics scroller", "Detect hidden .lrc files"};
        for (int kind = 0; kind < keys.length; kind++) {
            Switch option = new Switch(this);
            option.setText(labels[kind]);
            // Only index 2, scan_all_folders, defaults to true, which agrees with the true default
            // read in updateFolderOptions; every other switch starts off when never saved.
            option.setChecked(prefs.getBoolean(keys[kind], kind == 2));
            option.setOnCheckedChangeListener(new SettingsCheckedListener(this, kind));
            root.addView(option);
        }
        scanFolderButton = new Button(this);
        scanFolderButton.setText("Add folder to scan");
        // The numbers 0, 1 and 2 tell the shared click listener class which of the three buttons
        // it serves.
        scanFolderButton.setOnClickListener(new SettingsClickListener(this, 0));
        root.addView(scanFolderButton);
        blacklistFolderButton = new Button(this);
        blacklistFolderButton.setText("Add folder to blacklist");
        blacklistFolderButton.setOnClickListener(new SettingsClickListener(this, 1));
        root.addView(blacklistFolderButton);
        foldersView = new TextView(this);
        root.addView(foldersView);
        Button close = new Button(this);
        close.setText("Close");
        close.setOnClickListener(new SettingsClickListener(this, 2));
        root.addView(close);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(root);
        setContentView(scroll);
        // Runs only after the buttons and foldersView exist, because it reads and changes all
        // three, giving them their starting state.
        updateFolderOptions();
    }

    /**
     * Folder choices follow the switches: scan folders matter only when not scanning all, the
     * blacklist only when it is on. Lists the folders chosen so far.
     */
    public void updateFolderOptions() {
        scanFolderButton.setEnabled(!prefs.getBoolean("scan_all_folders", true));
        blacklistFolderButton.setEnabled(prefs.getBoolean("blacklist_enabled", false));
        StringBuilder text = new StringBuilder();
        for (String path : folderPaths(prefs, "scan_folders")) {
            text.append("Scan: ").append(path).append('\n');
        }
        for (String path : folderPaths(prefs, "blacklist_folders")) {
            text.append("Blacklist: ").append(path).append('\n');
        }
        // trim drops the newline after the last entry; with both lists empty the view shows no
        // text.
        foldersView.setText(text.toString().trim());
    }

    @Override
    protected void onActivityResult(int code, int resultCode, Intent data) {
        // A result is handled only with a known request code, an OK result and a URI; anything
        // else goes to the superclass.
        if ((code == 101 || code == 102) && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri tree = data.getData();
            // Persisting the read grant keeps the tree readable after the app or device restarts.
            getContentResolver().takePersistableUriPermission(tree, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            String key = code == 101 ? "scan_folders" : "blacklist_folders";
            // The set from getStringSet must not be modified in place, so it is copied before
            // adding.
            Set<String> folders = new HashSet<>(prefs.getStringSet(key, new HashSet<String>()));
            folders.add(tree.toString());
            prefs.edit().putStringSet(key, folders).apply();
            updateFolderOptions();
            return;
        }
        super.onActivityResult(code, resultCode, data);
    }

    /**
     * File system paths of the folder trees stored under key; trees outside the primary shared
     * storage are left out.
     */
    public static Set<String> folderPaths(SharedPreferences prefs, String key) {
        Set<String> paths = new HashSet<>();
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        for (String tree : prefs.getStringSet(key, new HashSet<String>())) {
            // A tree picked on the primary storage has an ID like "primary:Music/Pop".
            String docId = DocumentsContract.getTreeDocumentId(Uri.parse(tree));
            if (docId.startsWith("primary:")) {
                // With a storage root of /storage/emulated/0, "primary:Music/Pop" becomes
                // /storage/emulated/0/Music/Pop.
                paths.add(new File(root, docId.substring("primary:".length())).getAbsolutePath());
            }
        }
        return paths;
    }

    public static boolean inFolders(String path, Set<String> folders) {
        for (String folder : folders) {
            // Adding "/" stops a prefix match on a sibling: folder /x/Music matches /x/Music/a.mp3
            // but not /x/Musical/a.mp3.
            if (path.equals(folder) || path.startsWith(folder.endsWith("/") ? folder : folder + "/")) {
                return true;
            }
        }
        return false;
    }
}
