/*
 * Builds a bottom sheet with a "Static" tab for resizing the cover and a "Motion" tab that lists
 * motion video streams. The view setup method appends both tabs to the TabLayout's tab list, wires
 * the Static controls to the current artwork size, and registers listeners whose behaviour is
 * picked by small integer codes. The `activity` field must already be set when views are built,
 * because the setup reads `activity.artworkState`. `finishSearch` must run after the views exist:
 * it fills both lists, picks the narrowest square stream as the preview and plays it from a disk
 * cache or downloads it there first.
 */
package app.ui;

import aman.lyricify.R;
import aman.lyricify.TagEditorActivity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.media.AudioAttributes;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class ArtworkMotionFragment extends M2.l_2 {

    /**
     * Host activity taken from the host object in `s`; it stays null if `A` is null.
     */
    public TagEditorActivity activity;
    public String trackUrl;
    public String artworkUrl;
    public ViewFlipper flipper;

    public EditText widthInput, heightInput;
    public Button saveGalleryButton, resizeButton, squareButton, originalButton;

    public View loadingContainer;
    public ProgressBar loadingBar;
    public TextView loadingText;

    public RecyclerView motionList, squareList;
    public VideoView videoView;
    public ProgressBar previewProgress, resizeProgress;
    public TextView previewLabel;

    // UI Motion
    public View motionSection;
    public ImageView tallArrow;

    /**
     * The `tallListShown` and `resizing` flags start false and nothing here changes them.
     */
    public boolean tallListShown = false;
    public boolean resizing = false;
    /**
     * Width divided by height of the artwork shown on open; it keeps 1.0 when no bitmap is found
     * or the height is 0.
     */
    public float aspectRatio = 1.0f;
    /**
     * Becomes true once `finishSearch` has received a stream list.
     */
    public boolean hasTracks = false;

    @Override
    public final Dialog J(Bundle savedInstanceState) {
        // The superclass dialog is cast to `M2.k_2` so that a `BottomSheetShowListener` holding
        // that same dialog can be attached as its show listener.
        M2.k_2 dialog = (M2.k_2) super.J(savedInstanceState);
        dialog.setOnShowListener(new BottomSheetShowListener(dialog));
        return dialog;
    }

    @Override
    public final void s(Bundle bundle) {
        super.s(bundle);
        // When `A` is null the cast below gets null, so `activity` is null and the later
        // `activity.artworkState` read would fail.
        K1.x_2 host = A;
        activity = (TagEditorActivity) (host == null ? null : host.i);
    }

    @Override
    public final View t(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.artwork_motion_sheet, container, false);

        // Without arguments both URLs stay null, and a null `artworkUrl` takes the branch that
        // disables resizing.
        BaseBundle arguments = this.n_2;
        if (arguments != null) {
            trackUrl = arguments.getString("TRACK_URL");
            this.artworkUrl = this.n_2.getString("ARTWORK_URL");
        }

        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.artworkTabs);
        flipper = (ViewFlipper) view.findViewById(R.id.viewFlipper);

        // Add the "Static" tab
        k3.f_2 staticTab = tabLayout.e();
        // The description passed is null and the text is non-empty, so this condition always holds
        // and the tab text doubles as its content description.
        if (TextUtils.isEmpty(null) && !TextUtils.isEmpty("Static")) {
            staticTab.e.setContentDescription("Static");
        }
        staticTab.a = "Static";
        k3.h_2 staticTabView = staticTab.e;
        if (staticTabView != null) {
            staticTabView.d();
        }
        ArrayList tabs = tabLayout.j;
        boolean wasEmpty = tabs.isEmpty();
        // The tab is appended at the end, so the renumbering loop below has nothing after it. For
        // example, with an empty list the position is 0, the count is 1 and the loop from 1 to 1
        // never runs, leaving -1 for `i_2`.
        int staticPosition = tabs.size();
        if (staticTab.d != tabLayout) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        staticTab.b = staticPosition;
        tabs.add(staticPosition, staticTab);
        int tabCount = tabs.size();
        int selectedPosition = -1;
        for (int index = staticPosition + 1; index < tabCount; index++) {
            if (((k3.f_2) tabs.get(index)).b == tabLayout.i_2) {
                selectedPosition = index;
            }
            ((k3.f_2) tabs.get(index)).b = index;
        }
        tabLayout.i_2 = selectedPosition;
        k3.h_2 staticView = staticTab.e;
        staticView.setSelected(false);
        staticView.setActivated(false);
        int staticIndex = staticTab.b;
        LinearLayout.LayoutParams staticParams = new LinearLayout.LayoutParams(-2, -1);
        // When `K` is 1 and `H` is 0 the tab gets zero width and weight 1, so tabs split the strip
        // equally. Otherwise it wraps its content (-2) at full height (-1).
        if (tabLayout.K == 1 && tabLayout.H == 0) {
            staticParams.width = 0;
            staticParams.weight = 1.0F;
        } else {
            staticParams.width = -2;
            staticParams.weight = 0.0F;
        }
        ViewGroup tabStrip = tabLayout.l;
        tabStrip.addView(staticView, staticIndex, staticParams);
        // Only a tab added to an empty list goes through its parent's `g`, and a tab with no
        // parent throws instead.
        if (wasEmpty) {
            TabLayout parent = staticTab.d;
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            parent.g(staticTab);
        }

        // Add the "Motion" tab
        k3.f_2 motionTab = tabLayout.e();
        if (TextUtils.isEmpty(null) && !TextUtils.isEmpty("Motion")) {
            motionTab.e.setContentDescription("Motion");
        }
        motionTab.a = "Motion";
        k3.h_2 motionTabView = motionTab.e;
        if (motionTabView != null) {
            motionTabView.d();
        }
        // The Static tab is already in the list at this point, so this is false and the `g` branch
        // below is skipped for Motion.
        boolean wasEmptyBeforeMotion = tabs.isEmpty();
        int motionPosition = tabs.size();
        if (motionTab.d != tabLayout) {
            throw new IllegalArgumentException("Tab belongs to a different TabLayout.");
        }
        motionTab.b = motionPosition;
        tabs.add(motionPosition, motionTab);
        int motionTabCount = tabs.size();
        int motionSelected = -1;
        for (int index = motionPosition + 1; index < motionTabCount; index++) {
            if (((k3.f_2) tabs.get(index)).b == tabLayout.i_2) {
                motionSelected = index;
            }
            ((k3.f_2) tabs.get(index)).b = index;
        }
        tabLayout.i_2 = motionSelected;
        k3.h_2 motionView = motionTab.e;
        motionView.setSelected(false);
        motionView.setActivated(false);
        int motionIndex = motionTab.b;
        LinearLayout.LayoutParams motionParams = new LinearLayout.LayoutParams(-2, -1);
        if (tabLayout.K == 1 && tabLayout.H == 0) {
            motionParams.width = 0;
            motionParams.weight = 1.0F;
        } else {
            motionParams.width = -2;
            motionParams.weight = 0.0F;
        }
        tabStrip.addView(motionView, motionIndex, motionParams);
        if (wasEmptyBeforeMotion) {
            TabLayout parent = motionTab.d;
            if (parent == null) {
                throw new IllegalArgumentException("Tab not attached to a TabLayout");
            }
            parent.g(motionTab);
        }

        MotionTabListener tabListener = new MotionTabListener(this);
        ArrayList listeners = tabLayout.T;
        // The listener is added only when the list does not already contain it, so it is not
        // registered twice.
        if (!listeners.contains(tabListener)) {
            listeners.add(tabListener);
        }

        // UI Static
        widthInput = (EditText) view.findViewById(R.id.widthInput);
        heightInput = (EditText) view.findViewById(R.id.heightInput);
        saveGalleryButton = (Button) view.findViewById(R.id.btnSaveGallery);
        resizeButton = (Button) view.findViewById(R.id.btnResize);
        squareButton = (Button) view.findViewById(R.id.btnSquare);
        originalButton = (Button) view.findViewById(R.id.btnOriginal);
        TextView unavailableNote = (TextView) view.findViewById(R.id.resizeUnavailableText);

        // One filter array is shared by both inputs, capping each at four characters, that is at
        // most 9999.
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(4);
        widthInput.setFilters(filterArray);
        heightInput.setFilters(filterArray);

        ArtworkState artworkState = activity.artworkState;
        if (artworkState != null) {
            // Prefer the current cover, then the original
            Bitmap b = artworkState.coverBitmap != null ? artworkState.coverBitmap : artworkState.bitmap;
            if (b != null) {
                int w = b.getWidth();
                int h = b.getHeight();
                widthInput.setText(String.valueOf(w));
                heightInput.setText(String.valueOf(h));
                // Example: a 1200 x 600 bitmap gives 2.0, and a zero height keeps the previous
                // ratio.
                if (h != 0) aspectRatio = (float) w / h;
            }
        }

        // A single updater with code 4 is shared by both field watchers (0 for width, 1 for
        // height) and is run once below when resizing is possible.
        VideoPanelUpdater updateSourceState = new VideoPanelUpdater(this, 4);

        widthInput.addTextChangedListener(new ValueFieldWatcher(this, updateSourceState, 0));
        heightInput.addTextChangedListener(new ValueFieldWatcher(this, updateSourceState, 1));

        // The buttons map to click codes 1 to 4, and code 0 is used for the motion header further
        // down.
        squareButton.setOnClickListener(new VideoPanelClickListener(this, 1));
        originalButton.setOnClickListener(new VideoPanelClickListener(this, 2));
        resizeButton.setOnClickListener(new VideoPanelClickListener(this, 3));
        saveGalleryButton.setOnClickListener(new VideoPanelClickListener(this, 4));

        // Logic Enable/Disable Button based on URL
        if (artworkUrl != null && artworkUrl.contains("{w}")) {
            updateSourceState.run();
            if (unavailableNote != null) unavailableNote.setVisibility(View.GONE);
        } else {
            // Disable resize controls
            widthInput.setEnabled(false);
            heightInput.setEnabled(false);
            resizeButton.setEnabled(false);
            resizeButton.setText("Resize Unavailable");
            if (unavailableNote != null) unavailableNote.setVisibility(View.VISIBLE);
        }

        // UI Motion
        videoView = (VideoView) view.findViewById(R.id.motionPreview);
        previewProgress = (ProgressBar) view.findViewById(R.id.previewProgress);
        resizeProgress = (ProgressBar) view.findViewById(R.id.resizeProgress);
        previewLabel = (TextView) view.findViewById(R.id.previewLabel);
        squareList = (RecyclerView) view.findViewById(R.id.squareList);
        motionList = (RecyclerView) view.findViewById(R.id.tallList);
        motionSection = view.findViewById(R.id.tallHeader);
        tallArrow = (ImageView) view.findViewById(R.id.tallArrow);

        squareList.setLayoutManager(new LinearLayoutManager(1));
        motionList.setLayoutManager(new LinearLayoutManager(1));

        loadingContainer = view.findViewById(R.id.downloadContainer);
        loadingBar = (ProgressBar) view.findViewById(R.id.downloadProgress);
        loadingText = (TextView) view.findViewById(R.id.downloadProgressText);

        motionSection.setOnClickListener(new VideoPanelClickListener(this, 0));
        videoView.setOnPreparedListener(new PlayerPreparedListener(this));
        videoView.setOnErrorListener(new PlayerErrorListener(this));
        // The preview player is tagged with sonification usage and content type rather than media.
        videoView.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());

        return view;
    }

    public final void postUiUpdate() {
        // Only when `m()` returns true is code 3 of the updater posted to the activity's UI
        // thread.
        if (m()) {
            activity.runOnUiThread(new VideoPanelUpdater(this, 3));
        }
    }

    /**
     * Fills the Square list and the other-source list from one stream list, hides the motion
     * header when the second is empty, and starts a preview from the square entries only.
     */
    public final void finishSearch(ArrayList<MotionStream> allEntries) {
        hasTracks = true;

        ArrayList<MotionStream> squareEntries = new ArrayList<>();
        ArrayList<MotionStream> motionEntries = new ArrayList<>();

        for (MotionStream entry : allEntries) {
            // `equals` is called on the literal, so an entry with a null source goes to the motion
            // list.
            if ("Square".equals(entry.source)) squareEntries.add(entry);
            else motionEntries.add(entry);
        }

        // Setup Adapters
        squareList.setAdapter(new ResolutionAdapter(squareEntries, new K1.SheetHolder(this), 0));

        motionList.setAdapter(new ResolutionAdapter(motionEntries, new K1.SheetHolder(this), 0));

        // Hide Motion section if empty
        motionSection.setVisibility(motionEntries.isEmpty() ? View.GONE : View.VISIBLE);

        // Logic: ONLY Square used for Preview
        MotionStream bestForPreview = null;
        // The strict less-than keeps the first of equal widths. For example, widths 1080, 720 and
        // 720 select the first 720. With no square entries nothing is previewed.
        int minSize = Integer.MAX_VALUE; // start high for smallest

        for (MotionStream stream : squareEntries) {
            if (stream.width < minSize) {
                bestForPreview = stream;
                minSize = stream.width;
            }
        }

        if (bestForPreview != null) {
            // The progress bar is shown before the cache check, so a cached file is played without
            // clearing it here.
            previewProgress.setVisibility(View.VISIBLE);
            previewLabel.setText("Preview (" + bestForPreview.source + ")");

            File cacheDir = new File(activity.getCacheDir(), "motion_cache");
            if (!cacheDir.exists()) cacheDir.mkdirs();
            String previewUrl = bestForPreview.url;
            // The file name comes from the URL's `String.hashCode`, so the same URL always maps to
            // the same cache file.
            File cacheFile = new File(cacheDir, "prev_" + previewUrl.hashCode() + ".mp4");

            // A zero-length file counts as absent and is downloaded again.
            if (cacheFile.exists() && cacheFile.length() > 0) {
                videoView.setVideoPath(cacheFile.getAbsolutePath());
                return;
            }

            // Download the preview into the cache file
            okhttp3.OkHttpClient client = DeviceInfo.httpClient;
            FileDownloadConsumer consumer = new FileDownloadConsumer(this, cacheFile);
            okhttp3.Request request = new okhttp3.Request.Builder().url(previewUrl).build();
            // The request is queued asynchronously, and the URL and `FileDownloadConsumer` for the
            // cache file travel with the callback.
            client.newCall(request).enqueue(new TypedHolder(consumer, 0, previewUrl));
        }
    }

    /**
     * Uses base 1024 with a US locale. For example, 512 gives "512 B", 1536 gives "1.5 KB" and
     * 3145728 gives "3.00 MB".
     */
    public static String formatSize(long size) {
        if (size < 1024) return size + " B";
        if (size < 1024 * 1024) return String.format(Locale.US, "%.1f KB", size / 1024.0);
        return String.format(Locale.US, "%.2f MB", size / (1024.0 * 1024));
    }
}
