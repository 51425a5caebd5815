/*
 * Runs the screen that edits the tags of one audio file. It reads a file path and optional song
 * details from the launching intent, loads the tags on a background thread through TagRepository,
 * and fills fixed text fields, an artwork panel and extra tag rows from the result.
 * updateSaveButton compares the fields, extra rows, lyrics and artwork against the loaded metadata
 * map to decide whether saving is enabled. saveTags snapshots every field and the artwork state
 * and hands them to a TagSaveTask thread. Callbacks are passed as ActivityAction, ClickAction,
 * TagEditorResultListener and ArtBitmapRunnable objects picked by integer codes, and while a song
 * id or cached metadata is present the screen stays registered in MetadataRegistry until
 * onDestroy.
 */
package aman.lyricify;

import textutil.TextHelper;

import lyricsedit.TextFieldState;

import barcompat.ActionBarBase;
import insets.InsetsControllerBase;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.WindowCompat;

import dialog.DialogBuilder;

import aman.taglib.TagLib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.ui.ActivityAction;
import app.ui.ArtBitmapRunnable;
import app.ui.ArtworkState;
import app.ui.CallbackDispatcher;
import app.ui.ClickAction;
import app.ui.CornerPathBuilder;
import app.ui.DiscardDialogListener;
import app.ui.LyricsData;
import app.ui.MetadataListener;
import app.ui.MetadataRegistry;
import app.ui.TagEditorResultListener;
import app.ui.TagRepository;
import app.ui.TagSaveTask;
import app.ui.TextChangeListener;
import app.ui.TextFieldHolder;
import app.ui.TrackMetadataLoader;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import appsupport.ActivityDelegate;
import appsupport.DialogParams;
import androidx.appcompat.app.AppCompatActivity;
import appsupport.ToolbarBar;
import appsupport.WindowDecorBar;

import launcher.ResultLauncher;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import insets.Api30WindowInsetsController;
import insets.Api35WindowInsetsController;
import insets.LegacyWindowInsetsController;

/**
 * Acts as a MetadataListener, so it can be placed in MetadataRegistry.listeners; all views and
 * helpers are public fields so the callback classes given this activity can reach them.
 */
public class TagEditorActivity extends AppCompatActivity implements MetadataListener {

    public ImageView artworkView;
    public LinearLayout artworkContainer;
    public TextView artworkPlaceholder, fileNameView;
    public TextView artworkLabel, lyricsLabel;
    public LinearLayout lyricsRow, syncRow, artworkRow;
    public ImageView syncIcon;
    public TextInputEditText langEdit;
    public TextInputEditText titleEdit, artistEdit, albumEdit, albumArtistEdit;
    public TextInputEditText genreEdit, yearEdit, trackEdit, discEdit;
    public TextInputEditText composerEdit, lyricistEdit, commentEdit;
    public TextInputEditText releaseDateEdit, localeEdit;
    public TextInputEditText unsyncedLyricsEdit;
    public TextInputEditText lrcEdit;
    public TextInputEditText elrcEdit;
    public TextInputEditText lyricsEdit;
    public MaterialButton chooseArtworkBtn, removeArtworkBtn, syncBtn, saveBtn;
    public TagLib tagLib;
    public String filePath;
    /**
     * Tag map from the last load. Keys may be in any case because updateSaveButton upper-cases
     * them before comparing, and saveTags passes the map to TagSaveTask as the old state. While it
     * is null, save stays disabled.
     */
    public HashMap metadata;
    
    public boolean artworkChanged = false;
    public boolean lyricsChanged = false;
    
    public ExtendedFloatingActionButton saveFab, shareFab;
    public LinearLayout titleRow, saveRow, discardRow;
    public ImageView discardIcon;
    public FrameLayout progressContainer;
    public TextView progressLabel;
    public MaterialToolbar toolbar;

    /**
     * All three are registered in onCreate. Their results go to TagEditorResultListener with codes
     * 1, 2 and 4.
     */
    public ResultLauncher filePickerLauncher;
    public ResultLauncher artworkPickerLauncher;
    public ResultLauncher companionLauncher;

    public ArrayList activeListener = null;
    /**
     * Extra tag rows beyond the fixed fields. updateSaveButton matches each row's label against
     * upper-cased metadata keys, so a label only matches its tag when it is upper-case, and
     * saveTags writes the row's trimmed text under that label.
     */
    public final ArrayList fieldRows = new ArrayList<>();
    public CallbackDispatcher backgroundTaskRunner;
    public TagRepository tagRepository;
    public ArtworkState artworkState;
    public TextFieldState lyricsField;
    public CornerPathBuilder songInfoState;
    // Motion covers last found for this song by the artwork sheet
    public ArrayList motionCovers;

    // Leaves the screen without the unsaved-changes check
    public static void callSuperOnBackPressed(TagEditorActivity activity) {
        // Goes through the private wrapper because a static method cannot call super on the
        // instance itself.
        activity.superOnBackPressed();
    }

    /**
     * Single-button message dialog; OK has no listener attached.
     */
    public final void showConfirmDialog(String title, String message) {
        DialogBuilder builder = new DialogBuilder(this);
        DialogParams params = builder.params;
        params.title = title;
        params.message = message;
        params.positiveText = "OK";
        params.positiveListener = null;
        builder.create().show();
    }

    public final void showStatus(String message) {
        // Posts to the UI thread, so loader and save code running on other threads may call it;
        // the message goes to ArtBitmapRunnable with code 15.
        runOnUiThread(new ArtBitmapRunnable(this, 15, message));
    }

    /**
     * Enables save when the lyrics box differs from its original value, when new artwork is
     * pending, or when any fixed field or extra row differs from the metadata map.
     */
    public final void updateSaveButton() {
        // With no metadata loaded there is nothing to compare against, so save stays off.
        if (metadata == null) {
            saveBtn.setEnabled(false);
            return;
        }
        
        // Checked on its own against lyricsField.originalValue; a difference here enables save
        // even when every tag matches.
        boolean lyricsSame = lyricsEdit.getText().toString().equals(lyricsField.originalValue);
        
        HashMap meta = metadata;
        boolean artChanged = artworkState.hasNewArtwork;
        ArrayList extraRows = fieldRows;
        // Starts true, so any failed comparison in the chained conditions below leaves it true.
        // Only when all fixed fields match does the extras comparison decide the value.
        boolean hasChanges = true;
        TextInputEditText it = this.titleEdit;
        TextInputEditText it2 = this.artistEdit;
        TextInputEditText it3 = this.albumEdit;
        TextInputEditText it4 = this.albumArtistEdit;
        TextInputEditText it5 = this.genreEdit;
        TextInputEditText it6 = this.yearEdit;
        TextInputEditText it7 = this.trackEdit;
        TextInputEditText it8 = this.discEdit;
        TextInputEditText it9 = this.composerEdit;
        TextInputEditText it10 = this.lyricistEdit;
        TextInputEditText it11 = this.commentEdit;
        TextInputEditText it12 = this.releaseDateEdit;
        TextInputEditText it13 = this.localeEdit;
        TextInputEditText it14 = this.langEdit;
        TextInputEditText it15 = this.unsyncedLyricsEdit;
        TextInputEditText it16 = this.lrcEdit;
        TextInputEditText it17 = this.elrcEdit;
        TextInputEditText it18 = this.lyricsEdit;
        // New artwork alone counts as a change, without comparing any fields.
        if (artChanged) {
            hasChanges = true;
        } else if (meta == null) {
            hasChanges = false;
        } else {
            // Upper-cased keys let tags read as "title" or "Title" both match "TITLE". If two keys
            // differ only by case, the one visited later in iteration overwrites the other.
            HashMap metaUpper = new HashMap();
            Iterator<Map.Entry<String, String>> it19 = meta.entrySet().iterator();
            while (it19.hasNext()) {
                Map.Entry<String, String> e = it19.next();
                metaUpper.put(e.getKey().toUpperCase(), e.getValue());
            }
            // Keys read with getOrDefault, such as DISCNUMBER, treat a missing tag as an empty
            // string, while keys read with get, such as TITLE, pass null. How null compares to the
            // field text is up to TagRepository.valuesMatch.
            if (TagRepository.valuesMatch(it.getText().toString(), (String) metaUpper.get("TITLE")) && TagRepository.valuesMatch(it2.getText().toString(), (String) metaUpper.get("ARTIST")) && TagRepository.valuesMatch(it3.getText().toString(), (String) metaUpper.get("ALBUM")) && TagRepository.valuesMatch(it4.getText().toString(), (String) metaUpper.get("ALBUMARTIST")) && TagRepository.valuesMatch(it5.getText().toString(), (String) metaUpper.get("GENRE")) && TagRepository.valuesMatch(it6.getText().toString(), (String) metaUpper.get("DATE")) && TagRepository.valuesMatch(it7.getText().toString(), (String) metaUpper.get("TRACKNUMBER")) && TagRepository.valuesMatch(it8.getText().toString(), (String) metaUpper.getOrDefault("DISCNUMBER", ""))) {
                String composer = (String) metaUpper.get("COMPOSER");
                String lyricist = (String) metaUpper.get("LYRICIST");
                if (TagRepository.valuesMatch(it9.getText().toString(), composer)) {
                    // Lyricist falls back to the WRITER tag only when no LYRICIST key exists at
                    // all.
                    if (lyricist == null) {
                        lyricist = (String) metaUpper.get("WRITER");
                    }
                    if (TagRepository.valuesMatch(it10.getText().toString(), lyricist) && TagRepository.valuesMatch(it11.getText().toString(), (String) metaUpper.get("COMMENT")) && TagRepository.valuesMatch(it12.getText().toString(), (String) metaUpper.getOrDefault("RELEASEDATE", "")) && TagRepository.valuesMatch(it13.getText().toString(), (String) metaUpper.getOrDefault("LOCALE", "")) && TagRepository.valuesMatch(it14.getText().toString(), (String) metaUpper.getOrDefault("LANGUAGE", "")) && TagRepository.valuesMatch(it15.getText().toString(), (String) metaUpper.getOrDefault("UNSYNCEDLYRICS", "")) && TagRepository.valuesMatch(it16.getText().toString(), (String) metaUpper.getOrDefault("LRC", "")) && TagRepository.valuesMatch(it17.getText().toString(), (String) metaUpper.getOrDefault("ELRC", "")) && TagRepository.valuesMatch(it18.getText().toString(), (String) metaUpper.getOrDefault("LYRICS", ""))) {
                        // Maps each extra row's label to its text, turning a literal "null" in any
                        // case into an empty string so it compares equal to an empty tag value.
                        HashMap currExtras = new HashMap();
                        Iterator it20 = extraRows.iterator();
                        while (it20.hasNext()) {
                            TextFieldHolder row = (TextFieldHolder) it20.next();
                            String rV = TextHelper.readText(row.inputField);
                            if (rV.equalsIgnoreCase("null")) {
                                rV = "";
                            }
                            currExtras.put(row.label, rV);
                        }
                        // Each metadata entry not in TagRepository.ignoredKeys is trimmed and has
                        // "null" turned into empty. For example {MOOD=" Calm "} becomes MOOD=Calm
                        // and matches a MOOD row reading "Calm", while an entry with no row makes
                        // the two maps unequal.
                        HashMap metaExtras = new HashMap();
                        for (Map.Entry<String, String> e2 : (Set<Map.Entry<String, String>>) metaUpper.entrySet()) {
                            if (!TagRepository.ignoredKeys.contains(e2.getKey())) {
                                String k = e2.getKey();
                                String val = e2.getValue() != null ? e2.getValue() : "";
                                String cleanVal = val.trim();
                                if (cleanVal.equalsIgnoreCase("null")) {
                                    cleanVal = "";
                                }
                                metaExtras.put(k, cleanVal);
                            }
                        }
                        // Map equality checks both the key sets and the values, so a row added,
                        // missing or edited relative to the tags counts as a change.
                        hasChanges = !currExtras.equals(metaExtras);
                    }
                }
            }
        }
        // The lyrics check and the tag check are combined with OR, so either one alone enables
        // save.
        saveBtn.setEnabled(!lyricsSame || hasChanges);
    }

    @Override
    public final void onBackPressed() {
        // Recomputes first so the decision uses the current field contents, not a stale button
        // state.
        updateSaveButton();
        if (saveBtn.isEnabled()) {
            DialogBuilder builder = new DialogBuilder(this);
            DialogParams params = builder.params;
            params.title = "Discard?";
            // The Discard button is handled by DiscardDialogListener with code 0; Cancel has no
            // listener.
            DiscardDialogListener discardListener = new DiscardDialogListener(this, 0);
            params.positiveText = "Discard";
            params.positiveListener = discardListener;
            params.negativeText = "Cancel";
            params.negativeListener = null;
            builder.create().show();
        } else {
            // No unsaved changes, so the screen closes without asking.
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pin the local night mode of this screen
        ActivityDelegate nightDelegate = getDelegate();
        // Forces local night mode value 2 on this screen's delegate. Day/night is reapplied right
        // away only when the base context is already attached; otherwise only the field is set.
        if (nightDelegate.localNightMode != 2) {
            nightDelegate.localNightMode = 2;
            if (nightDelegate.baseContextAttached) {
                nightDelegate.applyDayNight(true, true);
            }
        }
        
        setContentView(R.layout.activity_tag_editor);
        
        // Edge-to-edge setup
        setupEdgeToEdge();
        
        // Init TagLib
        tagLib = new TagLib();
        
        // Bind views
        toolbar = findViewById(R.id.toolbar);
        artworkView = findViewById(R.id.artworkView);
        artworkContainer = findViewById(R.id.artworkContainer);
        artworkPlaceholder = findViewById(R.id.artworkPlaceholder);
        fileNameView = findViewById(R.id.fileName);
        titleEdit = findViewById(R.id.titleEdit);
        artistEdit = findViewById(R.id.artistEdit);
        albumEdit = findViewById(R.id.albumEdit);
        albumArtistEdit = findViewById(R.id.albumArtistEdit);
        genreEdit = findViewById(R.id.genreEdit);
        langEdit = findViewById(R.id.langEdit);
        trackEdit = findViewById(R.id.trackEdit);
        discEdit = findViewById(R.id.discEdit);
        composerEdit = findViewById(R.id.composerEdit);
        lyricistEdit = findViewById(R.id.lyricistEdit);
        commentEdit = findViewById(R.id.commentEdit);
        releaseDateEdit = findViewById(R.id.releaseDateEdit);
        localeEdit = findViewById(R.id.localeEdit);
        yearEdit = findViewById(R.id.dateEditText);
        unsyncedLyricsEdit = findViewById(R.id.unsyncedLyricsEdit);
        lrcEdit = findViewById(R.id.lrcEdit);
        elrcEdit = findViewById(R.id.elrcEdit);
        lyricsEdit = findViewById(R.id.lyricsEdit);
        artworkRow = findViewById(R.id.artworkRow);
        artworkLabel = findViewById(R.id.artworkLabel);
        lyricsLabel = findViewById(R.id.lyricsLabel);
        lyricsRow = findViewById(R.id.lyricsRow);
        syncRow = findViewById(R.id.syncRow);
        syncIcon = findViewById(R.id.syncIcon);
        chooseArtworkBtn = findViewById(R.id.chooseArtworkBtn);
        removeArtworkBtn = findViewById(R.id.removeArtworkBtn);
        // Both buttons start disabled before any tags or artwork have been loaded.
        removeArtworkBtn.setEnabled(false);
        syncBtn = findViewById(R.id.syncBtn);
        saveBtn = findViewById(R.id.saveBtn);
        saveBtn.setEnabled(false);
        saveFab = findViewById(R.id.saveFab);
        shareFab = findViewById(R.id.shareFab);
        titleRow = findViewById(R.id.titleRow);
        saveRow = findViewById(R.id.saveRow);
        discardRow = findViewById(R.id.discardRow);
        discardIcon = findViewById(R.id.discardIcon);
        progressContainer = findViewById(R.id.progressContainer);
        progressLabel = findViewById(R.id.progressLabel);

        // Helpers are built after the views they wrap are bound. CornerPathBuilder takes the
        // runner, artwork state and lyrics state, so those must exist first. All three state
        // objects share ActivityAction code 3 as their callback.
        backgroundTaskRunner = new CallbackDispatcher(8, this);
        tagRepository = new TagRepository(this, tagLib);
        artworkState = new ArtworkState(this, artworkView, artworkContainer, artworkPlaceholder, removeArtworkBtn, new ActivityAction(this, 3));
        lyricsField = new TextFieldState(lyricsEdit, artworkLabel, lyricsLabel, new ActivityAction(this, 3));
        songInfoState = new CornerPathBuilder(this, backgroundTaskRunner, artworkState, lyricsField, new ActivityAction(this, 3));

        // Install the toolbar as the support action bar
        Toolbar appBarToolbar = toolbar;
        // Installs the toolbar as the support action bar by working on the delegate directly; this
        // only happens when the delegate's host is an Activity.
        ActivityDelegate decorToolbar = getDelegate();
        if (decorToolbar.host instanceof Activity) {
            decorToolbar.ensureSubDecor();
            ActionBarBase existingActionBar = decorToolbar.actionBar;
            // A window-decor action bar and a Toolbar bar cannot both be installed, so this stops
            // with an exception instead of replacing it.
            if (existingActionBar instanceof WindowDecorBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            } else {
                // The cached menu inflater and any old bar are discarded before the replacement is
                // built.
                decorToolbar.menuInflater = null;
                if (existingActionBar != null) {
                    existingActionBar.destroy();
                }
                decorToolbar.actionBar = null;
                if (appBarToolbar != null) {
                    Object host = decorToolbar.host;
                    // The toolbar title comes from the host activity when it is one, else from the
                    // delegate's stored title.
                    CharSequence title = host instanceof Activity ? ((Activity) host).getTitle() : decorToolbar.title;
                    ToolbarBar newActionBar = new ToolbarBar(appBarToolbar, title, decorToolbar.windowCallback);
                    decorToolbar.actionBar = newActionBar;
                    // Routes the window callback's menu events to the new bar's menu callback;
                    // with no toolbar the route is cleared.
                    decorToolbar.windowCallback.actionBarMenuCallback = newActionBar.menuCallback;
                    appBarToolbar.setBackInvokedCallbackEnabled(true);
                } else {
                    decorToolbar.windowCallback.actionBarMenuCallback = null;
                }
                // Rebuilds the options menu so onCreateOptionsMenu inflates into the newly
                // installed bar.
                decorToolbar.invalidateOptionsMenu();
            }
        }
        // Shows the up arrow only when a bar was actually installed above.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }
        
        // Navigation clicks use ClickAction code 9, and toolbar menu items use
        // TagEditorResultListener code 3.
        toolbar.setNavigationOnClickListener(new ClickAction(this, 9));
        toolbar.setOnMenuItemClickListener(new TagEditorResultListener(this, 3));
        
        // Activity result launchers have to be registered during onCreate, before the activity is
        // started, so this cannot be done lazily in a click handler.
        filePickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TagEditorResultListener(this, 1));
        artworkPickerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TagEditorResultListener(this, 2));
        companionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new TagEditorResultListener(this, 4));
        
        // Get file path from intent
        filePath = getIntent().getStringExtra("FILE_PATH");
        
        // Extract intent 
        LyricsData cached = getIntent().hasExtra("CACHED_METADATA") ? (LyricsData) getIntent().getSerializableExtra("CACHED_METADATA") : null;
        
        
        // Song info from intent
        String iTitle = getIntent().getStringExtra("SONG_TITLE");
        String iArtist = getIntent().getStringExtra("SONG_ARTIST");
        String iAlbum = getIntent().getStringExtra("SONG_ALBUM");
        String iArt = getIntent().getStringExtra("ARTWORK_URL");
        String iPage = getIntent().getStringExtra("SONG_ID");
        // Intent song details are stored on songInfoState's fields as named: boundsPath holds
        // SONG_ID, tempPath the artwork URL, and cachedMetadata the serialized LyricsData. Either
        // boundsPath or cachedMetadata being non-null later triggers registry registration.
        CornerPathBuilder song = songInfoState;
        song.cornerShape = iTitle;
        song.scratchPoints = iArtist;
        song.scratchPoint = iAlbum;
        song.tempPath = iArt;
        song.boundsPath = iPage;
        song.cachedMetadata = cached;
        // The file name is shown only when a path came in.
        if (filePath != null) {
            fileNameView.setText(new File(filePath).getName());
        }
        
        // Load tags
        TagRepository repo = tagRepository;
        // TrackMetadataLoader gets the path, the artwork URL from the intent and three callbacks:
        // ActivityAction 1, ActivityAction 3 and TagEditorResultListener 0.
        String fPath = filePath;
        Object iArt2 = songInfoState.tempPath;
        ActivityAction load = new ActivityAction(this, 1);
        ActivityAction runnablePost = new ActivityAction(this, 3);
        TagEditorResultListener runnableArt = new TagEditorResultListener(this, 0);
        // Null and empty paths both only show a toast. No loader starts, metadata stays null and
        // save stays disabled.
        if (fPath != null) {
            if (!fPath.isEmpty()) {
                showStatus("Loading tags...");
                String iArt3 = (String) iArt2;
                new Thread(new TrackMetadataLoader(repo, fPath, iArt3, load, runnablePost, runnableArt)).start();
            } else {
                Toast.makeText(repo.context, "No file path provided", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(repo.context, "No file path provided", Toast.LENGTH_SHORT).show();
        }
        
        // Click listeners
        saveFab.setOnClickListener(new ClickAction(this, 10));
        chooseArtworkBtn.setOnClickListener(new ClickAction(this, 0));
        removeArtworkBtn.setOnClickListener(new ClickAction(this, 1));
        syncBtn.setOnClickListener(new ClickAction(this, 2));
        saveBtn.setOnClickListener(new ClickAction(this, 3));
        shareFab.setOnClickListener(new ClickAction(this, 4));
        saveRow.setOnClickListener(new ClickAction(this, 5));
        lyricsRow.setOnClickListener(new ClickAction(this, 6));
        artworkRow.setOnClickListener(new ClickAction(this, 7));
        artworkContainer.setOnClickListener(new ClickAction(this, 8));
        
        // One watcher instance serves all 18 fixed fields; the extra rows in fieldRows are not
        // attached here.
        TextChangeListener watcher = new TextChangeListener(1, this);
        titleEdit.addTextChangedListener(watcher);
        artistEdit.addTextChangedListener(watcher);
        albumEdit.addTextChangedListener(watcher);
        albumArtistEdit.addTextChangedListener(watcher);
        genreEdit.addTextChangedListener(watcher);
        localeEdit.addTextChangedListener(watcher);
        langEdit.addTextChangedListener(watcher);
        yearEdit.addTextChangedListener(watcher);
        releaseDateEdit.addTextChangedListener(watcher);
        trackEdit.addTextChangedListener(watcher);
        discEdit.addTextChangedListener(watcher);
        composerEdit.addTextChangedListener(watcher);
        lyricistEdit.addTextChangedListener(watcher);
        commentEdit.addTextChangedListener(watcher);
        unsyncedLyricsEdit.addTextChangedListener(watcher);
        lrcEdit.addTextChangedListener(watcher);
        elrcEdit.addTextChangedListener(watcher);
        lyricsEdit.addTextChangedListener(watcher);
        CornerPathBuilder song2 = songInfoState;
        // Joins the registry only when there is a song id or cached metadata to match updates
        // against.
        if (song2.boundsPath != null || song2.cachedMetadata != null) {
            // Locks the shared listener list, which onDestroy also changes under the same lock;
            // the contains check keeps the activity from being added twice.
            synchronized (MetadataRegistry.listeners) {
                if (!MetadataRegistry.listeners.contains(this)) {
                    MetadataRegistry.listeners.add(this);
                }
            }
            // Metadata already waiting in the registry is delivered at once through
            // ArtBitmapRunnable code 16 on the UI thread.
            LyricsData pending = MetadataRegistry.pending;
            if (pending != null) {
                runOnUiThread(new ArtBitmapRunnable(this, 16, pending));
            }
        }
    }

    // The toolbar's save item (TagEditorResultListener handles its click)
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated menu visible.
        getMenuInflater().inflate(R.menu.menu_tag_editor, menu);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes this activity from the registry under the same lock used for adding it.
        synchronized (MetadataRegistry.listeners) {
            MetadataRegistry.listeners.remove(this);
        }
        activeListener = null;
        // Cleanup code ActivityAction 0 runs on a new thread after unregistering, so it does not
        // block the UI thread during teardown.
        new Thread(new ActivityAction(this, 0)).start();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the full-screen setup each time the window regains focus; losing focus changes
        // nothing.
        if (hasFocus) {
            setupEdgeToEdge();
        }
    }

    public final void refreshUi() {
        // Posts ActivityAction code 2 to the UI thread, so any thread may call this.
        runOnUiThread(new ActivityAction(this, 2));
    }

    // Full-screen window with hidden system bars
    @SuppressWarnings("deprecation")
    public final void setupEdgeToEdge() {
        // Lets the window extend beyond the normal screen decoration limits; it is set on every
        // call, whatever the API level.
        getWindow().setFlags(
            android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        );
        
        // API 30 and up uses an insets controller. Older versions use the deprecated visibility
        // flags, where immersive sticky re-hides the bars after a swipe shows them briefly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            
            // Pick the insets controller for the running API level
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            SoftwareKeyboardControllerCompat decorHelper = new SoftwareKeyboardControllerCompat(decorView);
            int sdk = Build.VERSION.SDK_INT;
            InsetsControllerBase controller;
            // API 35 and up gets its own controller class; API 30 to 34 uses the API 30 one.
            if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                controller = new Api35WindowInsetsController(window, decorHelper);
            } else if (sdk >= Build.VERSION_CODES.R) {
                controller = new Api30WindowInsetsController(window, decorHelper);
            } else {
                controller = new LegacyWindowInsetsController(window, decorHelper);
            }
            // Bars are hidden first, then the bar behavior is applied on the same controller.
            controller.hideSystemBars();
            controller.applyBarsBehavior();
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }
        
        // Allows content to draw into display cutouts on the short edges of the screen.
        getWindow().getAttributes().layoutInDisplayCutoutMode =
            android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    /**
     * Sends the given content Uri to the companion package as a video share, through
     * companionLauncher so the result returns to TagEditorResultListener code 4.
     */
    public final void shareToCompanion(Uri contentUri) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("video/*");
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // Adds the mode_lyricify flag and fixes the target package. Any exception thrown by
            // the launch, such as no matching app, ends in a long toast instead of a crash.
            intent.putExtra("mode_lyricify", true);
            intent.setPackage("aman.lyricifycompanion");
            companionLauncher.launch(intent);
        } catch (Exception e) {
            // The companion app is missing
            Toast.makeText(this, "Lyricify Companion App not installed!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Collects every field and the artwork state on the UI thread and starts a TagSaveTask thread
     * to write them to filePath.
     */
    public final void saveTags() {
        TextFieldState lyricsField = this.lyricsField;
        String text = lyricsField.inputField.getText().toString();
        // The editor text is first stored in the synced or unsynced slot of lyricsField, whichever
        // matches its current mode.
        if (lyricsField.synced) {
            lyricsField.syncedValue = text;
        } else {
            lyricsField.unsyncedValue = text;
        }
        TagRepository repo = tagRepository;
        String fPath = filePath;
        ArtworkState artworkState = this.artworkState;
        // Artwork flag, bitmap, bytes and MIME type are read now, so the save uses the state at
        // the moment of the click.
        boolean artChanged = artworkState.hasNewArtwork;
        Bitmap artBmp = artworkState.newBitmap;
        byte[] artBytes = artworkState.newBytes;
        String artMime = artworkState.newMimeType;
        HashMap oldMeta = metadata;
        ActivityAction saved = new ActivityAction(this, 1);
        TextInputEditText titleEdit = this.titleEdit;
        TextInputEditText artistEdit = this.artistEdit;
        TextInputEditText albumEdit = this.albumEdit;
        TextInputEditText albumArtistEdit = this.albumArtistEdit;
        TextInputEditText genreEdit = this.genreEdit;
        TextInputEditText yearEdit = this.yearEdit;
        TextInputEditText trackEdit = this.trackEdit;
        TextInputEditText discEdit = this.discEdit;
        TextInputEditText composerEdit = this.composerEdit;
        TextInputEditText lyricistEdit = this.lyricistEdit;
        TextInputEditText commentEdit = this.commentEdit;
        TextInputEditText releaseDateEdit = this.releaseDateEdit;
        TextInputEditText localeEdit = this.localeEdit;
        TextInputEditText langEdit = this.langEdit;
        TextInputEditText unsyncedLyricsEdit = this.unsyncedLyricsEdit;
        TextInputEditText lrcEdit = this.lrcEdit;
        TextInputEditText elrcEdit = this.elrcEdit;
        TextInputEditText lyricsEdit = this.lyricsEdit;
        // When filePath is null or empty nothing is saved and no message is shown; lyricsField was
        // still updated above.
        if (fPath != null && !fPath.isEmpty()) {
            String title = TextHelper.readText(titleEdit);
            String artist = TextHelper.readText(artistEdit);
            String album = TextHelper.readText(albumEdit);
            String albumArtist = TextHelper.readText(albumArtistEdit);
            String genre = TextHelper.readText(genreEdit);
            String year = TextHelper.readText(yearEdit);
            String track = TextHelper.readText(trackEdit);
            String disc = TextHelper.readText(discEdit);
            String composer = TextHelper.readText(composerEdit);
            String lyricist = TextHelper.readText(lyricistEdit);
            String comment = TextHelper.readText(commentEdit);
            String releaseDate = TextHelper.readText(releaseDateEdit);
            String locale = TextHelper.readText(localeEdit);
            String lang = TextHelper.readText(langEdit);
            String unsyncedLyrics = TextHelper.readText(unsyncedLyricsEdit);
            String lrc = TextHelper.readText(lrcEdit);
            String elrc = TextHelper.readText(elrcEdit);
            String lyrics = TextHelper.readText(lyricsEdit);
            // Extra rows are trimmed here, while fixed fields go through TextHelper.readText. If
            // two rows share a label, the later one wins.
            HashMap currExtras = new HashMap();
            Iterator it = fieldRows.iterator();
            while (it.hasNext()) {
                TextFieldHolder row = (TextFieldHolder) it.next();
                currExtras.put(row.label, row.inputField.getText().toString().trim());
            }
            showStatus("Saving tags...");
            // All view text is read before the thread starts, since views must not be touched from
            // a background thread. ActivityAction 1, the same code the loader got, is the
            // completion callback.
            new Thread(new TagSaveTask(repo, title, artist, album, albumArtist, genre, year, track, disc, composer, lyricist, comment, releaseDate, locale, lang, unsyncedLyrics, lrc, elrc, lyrics, currExtras, fPath, oldMeta, artChanged, artBytes, artMime, artBmp, saved)).start();
        }
    }

    /**
     * Private wrapper so the static callSuperOnBackPressed can reach the superclass back handling
     * and skip the discard check.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
