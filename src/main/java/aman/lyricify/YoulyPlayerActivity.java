/*
 * A full-screen player that attaches to a media session already running in another app and mirrors
 * its track, position and controls, with a lyrics fragment kept in step with playback. onCreate
 * sets up the window, binds the views, commits the lyrics fragment and wires the controls. It then
 * picks one active session, registers a callback on it and reads its current state and metadata
 * once. onPlaybackStateChanged, updateMetadata and refreshPlaybackPosition push that data into the
 * views and the fragment. The cached title and artist let updateMetadata skip repeated events for
 * the same track, and onDestroy removes the posted poller and the session callback.
 */
package aman.lyricify;

import insets.InsetsControllerBase;

import androidx.core.view.WindowCompat;
import support.FragmentRegistry;
import support.FragmentOps;

import app.anim.ScaleResetRunnable;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.motion.widget.MotionLayout;

import ui.LibraryLookupTask;
import app.ui.MediaCallback;
import app.ui.PlaybackPositionPoller;
import app.ui.PlayerClickListener;
import app.ui.PlayerSeekTask;
import app.ui.PlayerUiUpdater;
import app.ui.ReloadLyricsTask;
import app.ui.SeekBarListener;
import app.ui.TypedHolder;
import app.ui.UiRunnable;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import listener.LyricsFragmentListener;

import lyrics.LyricsProviderBinder;
import app.player.LyricsDisplayFragment;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.view.SoftwareKeyboardControllerCompat;

import insets.LegacyWindowInsetsController;
import insets.Api30WindowInsetsController;
import insets.Api35WindowInsetsController;

import java.util.List;

/**
 * Views and playback state are public fields because the listeners, tasks and poller built in this
 * class are all handed this activity as a constructor argument.
 */
public class YoulyPlayerActivity extends AppCompatActivity {

    /**
     * The session being mirrored. It stays null when no session qualifies or when notification
     * access is refused, so every method here checks it before use.
     */
    public MediaController activeController;
    /**
     * Kept so the exact callback instance can be unregistered in onDestroy or before it is
     * replaced.
     */
    public MediaCallback controllerCallback;
    /**
     * Created at the end of onCreate, so onDestroy checks it for null in case onCreate did not get
     * that far.
     */
    public Handler uiHandler; 
    public PlaybackPositionPoller progressUpdater;
    
    public MotionLayout motionLayout;
    public FrameLayout fragmentContainer;
    public ImageView backgroundBlurView;
    public GradientMaskedImageView gradientArtView;
    public MaterialCardView artCard; 
    public LinearLayout controlsLayout;
    public View divider;
    /**
     * Flipped only by toggleImmersiveMode, and onBackPressed checks it before anything else.
     */
    public boolean isImmersiveMode = false;
    public ImageView thumbnailView;
    public TextView titleView;
    public TextView artistView;
    public TextView timeView;
    public FloatingActionButton playFab;
    public MaterialButton previousButton;
    public MaterialButton nextButton;
    public SquigglySeekBar progressSeekBar;
    public MaterialButton shuffleButton;
    public MaterialButton repeatButton;
    public MaterialButton moreButton;
    public LyricsDisplayFragment lyricsFragment;
    /**
     * While true, refreshPlaybackPosition leaves the seek bar alone, so a position refresh does
     * not move the thumb while the user drags it.
     */
    public boolean isSeeking = false;
    public boolean isPlaying = false;

    public boolean isTransitioning = false;
    /**
     * The sentinel makes the first metadata always count as new. A track with no title and no
     * artist normalises to "" and "", and "" differs from this default, so it is still loaded.
     */
    public String currentTitle = "DEFAULT_EMPTY_TITLE";
    public String currentArtist = "";
    public String currentAlbum = "";
    /**
     * Taken from METADATA_KEY_DURATION in milliseconds, and it is 0 when the session does not
     * report a duration.
     */
    public long currentDuration = 0;

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);

        // Keeps the display awake while the player is in front.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Lets the window lay out under the system bars, so the art and blur can reach the screen
        // edges.
        getWindow().setFlags(
            android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        );

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            Window window = getWindow();
            // The decor-view helper is passed to the insets controller chosen below.
            SoftwareKeyboardControllerCompat decorViewHelper = new SoftwareKeyboardControllerCompat(getWindow().getDecorView());
            // Pick the insets controller implementation for the running API level
            InsetsControllerBase controller;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                controller = new Api35WindowInsetsController(window, decorViewHelper);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                controller = new Api30WindowInsetsController(window, decorViewHelper);
            } else {
                controller = new LegacyWindowInsetsController(window, decorViewHelper);
            }
            // The bars are hidden first, and then the behaviour that controls how swiped-in bars
            // act is applied.
            controller.hideSystemBars();
            controller.applyBarsBehavior();
        } else {
            // With IMMERSIVE_STICKY, bars brought back by a swipe show only briefly and hide again
            // without an app callback.
            getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | 
                View.SYSTEM_UI_FLAG_FULLSCREEN | 
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            );
        }

        // SHORT_EDGES lets content extend into a display cutout on the short edges of the screen.
        getWindow().getAttributes().layoutInDisplayCutoutMode = 
            android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

        // The layout must be inflated before any findViewById call below, or those calls would
        // return null.
        setContentView(R.layout.activity_youly_player);

        motionLayout = findViewById(R.id.motion_layout);
        fragmentContainer = findViewById(R.id.lyricsFragmentContainer);
        artCard = findViewById(R.id.artCard);
        controlsLayout = findViewById(R.id.controlsLayout);
        divider = findViewById(R.id.divider);
        
        backgroundBlurView = findViewById(R.id.bgBlurView);
        gradientArtView = findViewById(R.id.gradientArtView);
        thumbnailView = findViewById(R.id.thumbnailView);
        titleView = findViewById(R.id.titleView);
        artistView = findViewById(R.id.artistView);
        timeView = findViewById(R.id.timeView);
        playFab = findViewById(R.id.playFab);
        previousButton = findViewById(R.id.previousButton);
        nextButton = findViewById(R.id.nextButton);
        progressSeekBar = findViewById(R.id.progressSeekBar);
        shuffleButton = findViewById(R.id.shuffleButton);
        repeatButton = findViewById(R.id.repeatButton);
        moreButton = findViewById(R.id.moreButton);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // RenderEffect exists only from API 31, so older devices show the art unblurred. CLAMP
            // repeats the edge pixels past the bounds, so the blur does not fade to transparent at
            // the view borders.
            android.graphics.RenderEffect blurEffect = android.graphics.RenderEffect.createBlurEffect(
                    25f,
                    25f,
                    android.graphics.Shader.TileMode.CLAMP
            );

            // One effect object is shared by both views. Each view is null-checked because the
            // layout may not contain it.
            if (backgroundBlurView != null) backgroundBlurView.setRenderEffect(blurEffect);
            if (gradientArtView != null) gradientArtView.setRenderEffect(blurEffect);
        }

        lyricsFragment = new LyricsDisplayFragment();
        LyricsFragmentListener fragmentListener = new LyricsFragmentListener(this);
        // The listener is attached before the fragment is committed. If h() returns non-null, the
        // same listener is also set on the LyricsProviderBinder instance obtained from it.
        lyricsFragment.listener = fragmentListener;
        if (lyricsFragment.h() != null) {
            LyricsProviderBinder.getInstance(lyricsFragment.h()).listener = fragmentListener;
        }

        // Put the lyrics fragment into its container and commit right away
        FragmentRegistry fragmentManager = getSupportFragmentManager();
        FragmentOps transaction = new FragmentOps(fragmentManager);
        transaction.e(R.id.lyricsFragmentContainer, lyricsFragment, null, 2);
        if (transaction.g) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        }
        transaction.p.z(transaction, false);

        if (moreButton != null) {
            // Each button gets its own PlayerClickListener with a distinct integer, 0 to 5, and
            // the seek bar gets a SeekBarListener.
            moreButton.setOnClickListener(new PlayerClickListener(this, 0));
        }

        playFab.setOnClickListener(new PlayerClickListener(this, 1));
        previousButton.setOnClickListener(new PlayerClickListener(this, 2));
        nextButton.setOnClickListener(new PlayerClickListener(this, 3));
        progressSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 1));
        shuffleButton.setOnClickListener(new PlayerClickListener(this, 4));
        repeatButton.setOnClickListener(new PlayerClickListener(this, 5));

        // getActiveSessions needs this app's notification listener component to be enabled.
        // Otherwise it throws SecurityException, which the catch below turns into a toast.
        MediaSessionManager mediaSessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
        try {
            ComponentName listenerComponent = new ComponentName(this, SongNotificationListener.class);
            List<MediaController> controllers = mediaSessionManager.getActiveSessions(listenerComponent);

            MediaController foundController = null;
            // The first session in list order whose state is playing, paused or buffering wins.
            // For example, with sessions [stopped, paused, playing], the paused one is chosen
            // because of the break, and sessions with a null state are skipped.
            for (MediaController controller : controllers) {
                android.media.session.PlaybackState state2 = controller.getPlaybackState();
                if (state2 == null) continue;

                int stateInt = state2.getState();
                if (stateInt == PlaybackState.STATE_PLAYING || stateInt == PlaybackState.STATE_PAUSED || stateInt == PlaybackState.STATE_BUFFERING) {
                    foundController = controller;
                    break;
                }
            }

            if (foundController != null) {
                if (activeController != null && controllerCallback != null) {
                    activeController.unregisterCallback(controllerCallback);
                }
                // The callback only reports later changes, so the current state, metadata and
                // position are read right after registering.
                activeController = foundController;
                controllerCallback = new MediaCallback(3, this);
                foundController.registerCallback(controllerCallback);
                onPlaybackStateChanged(foundController.getPlaybackState());
                updateMetadata(foundController.getMetadata());
                refreshPlaybackPosition();
            } else {
                Toast.makeText(this, "No active music player found", Toast.LENGTH_SHORT).show();
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "Enable notification access", Toast.LENGTH_SHORT).show();
        }

        // The handler is bound to the main looper. The poller is posted once here, and onDestroy
        // removes any pending post.
        uiHandler = new Handler(Looper.getMainLooper());
        progressUpdater = new PlaybackPositionPoller(this);
        uiHandler.post(progressUpdater);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This removal stops a queued poller run from touching views after the activity is
        // destroyed.
        if (uiHandler != null) uiHandler.removeCallbacks(progressUpdater);
        // Unregistering stops the other app's session from calling back into a destroyed activity.
        if (activeController != null && controllerCallback != null) {
            activeController.unregisterCallback(controllerCallback);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resyncs the seek bar, clock and lyrics, since the position kept moving while the
        // activity was in the background.
        refreshPlaybackPosition();
    }

    public final void onPlaybackStateChanged(PlaybackState playbackState) {
        // Only STATE_PLAYING counts as playing, so buffering or paused both give false. The
        // fragment gets getPosition(), which is the position at the session's last update.
        if (playbackState == null) return;
        boolean isNowPlaying = playbackState.getState() == PlaybackState.STATE_PLAYING;
        this.isPlaying = isNowPlaying;
        if (lyricsFragment != null) {
            lyricsFragment.setPlaying(isNowPlaying);
            lyricsFragment.updatePosition(playbackState.getPosition());
        }
        // runOnUiThread runs the updater at once when already on the main thread, and otherwise
        // queues it there.
        runOnUiThread(new PlayerUiUpdater(this, isNowPlaying, 1));
    }

    public final void refreshPlaybackPosition() {
        if (activeController != null) {
            android.media.session.PlaybackState state = activeController.getPlaybackState();
            if (state != null) {
                // The position comes from PlaybackPositionPoller.positionNow applied to a fresh
                // state, not from a cached value.
                long currentPos = PlaybackPositionPoller.positionNow(state);
                boolean isPlayingNow = state.getState() == PlaybackState.STATE_PLAYING;

                if (!isSeeking) {
                    // The position is in milliseconds and is narrowed to int, which covers up to
                    // about 24.8 days.
                    progressSeekBar.setProgress((int) currentPos);
                }
                
                // Example: 125430 ms gives 125 s, which is shown as "2:05". Minutes are not split
                // into hours, so 3725 s shows as "62:05".
                int totalSeconds = (int) (currentPos / 1000);
                timeView.setText(String.format("%d:%02d", totalSeconds / 60, totalSeconds % 60));

                if (lyricsFragment != null) {
                    lyricsFragment.setPlaying(isPlayingNow);
                    lyricsFragment.updatePosition(currentPos);
                }
            }
        }
    }

    public final void updateMetadata(MediaMetadata metadata) {
        // Missing keys make getString return null and getLong return 0. Only title and artist are
        // replaced with "", so currentAlbum may hold null.
        if (metadata == null) return;
        
        String title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
        String artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);
        String album = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM);
        long duration = metadata.getLong(MediaMetadata.METADATA_KEY_DURATION);

        if (title == null) title = "";
        if (artist == null) artist = "";
        
        // A change is detected only by title and artist. Two tracks with the same pair but a
        // different album or duration will not reload the art or lyrics.
        if (title.equals(currentTitle) && artist.equals(currentArtist)) {
            return;
        }

        currentTitle = title;
        currentArtist = artist;
        currentAlbum = album;
        currentDuration = duration;

        // The new duration goes to PlayerSeekTask, which runs on the UI thread.
        runOnUiThread(new PlayerSeekTask(this, duration, 1));

        Bitmap artBitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART);
        // The code falls back from ALBUM_ART to ART, and a null bitmap is still passed on to both
        // consumers below.
        if (artBitmap == null) {
            artBitmap = metadata.getBitmap(MediaMetadata.METADATA_KEY_ART);
        }

        runOnUiThread(new UiRunnable(this, 23, artBitmap));

        // The lookup runs on a new thread started once for each detected track change, so it stays
        // off the main thread.
        new Thread(new LibraryLookupTask(this, title, artist, new TypedHolder(3, this, artBitmap, false))).start();

        if (fragmentContainer != null) {
            // Posting to the container runs the lyrics reload on the main thread after work
            // already queued on that view.
            fragmentContainer.post(new ReloadLyricsTask(this, duration, title, artist, album));
        }
    }
    
    /**
     * Walks the tree depth-first and sets the flag on the group itself and on every descendant, to
     * any depth.
     */
    public static void setClickableTree(View v, boolean clickable) {
        v.setClickable(clickable);
        if (v instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) v;
            for (int i = 0; i < vg.getChildCount(); i++) {
                setClickableTree(vg.getChildAt(i), clickable);
            }
        }
    }
    
    public final void toggleImmersiveMode() {
        // The flag is flipped before branching, so each call alternates between hiding and
        // restoring.
        isImmersiveMode = !isImmersiveMode;

        if (isImmersiveMode) {
            artCard.animate().alpha(0f).setDuration(300).start();
            // A view at alpha 0 still takes touches, so clickability is turned off beside each
            // fade to stop hidden controls from firing.
            artCard.setClickable(false);
            
            controlsLayout.animate().alpha(0f).setDuration(300).start();
            setClickableTree(controlsLayout, false);
            
            if (divider != null) divider.animate().alpha(0f).setDuration(300).start();
            // Title and artist only fade, and their clickability is left unchanged.
            titleView.animate().alpha(0f).setDuration(300).start();
            artistView.animate().alpha(0f).setDuration(300).start();
            
            if (moreButton != null) {
                moreButton.animate().alpha(0f).setDuration(300).start();
                moreButton.setClickable(false);
            }
            if (repeatButton != null) {
                repeatButton.animate().alpha(0f).setDuration(300).start();
                repeatButton.setClickable(false);
            }
            if (shuffleButton != null) {
                shuffleButton.animate().alpha(0f).setDuration(300).start();
                shuffleButton.setClickable(false);
            }
            
            // The gradient art fades over 500 ms, slower than the 300 ms used for the other views.
            gradientArtView.animate().alpha(0f).setDuration(500).start();
            
            android.widget.Toast.makeText(this, "Immersive Mode On", android.widget.Toast.LENGTH_SHORT).show();
        } else {
            artCard.animate().alpha(1f).setDuration(300).start();
            // Restoring re-enables clicks at the start of the fade-in, not when it ends.
            artCard.setClickable(true);

            controlsLayout.animate().alpha(1f).setDuration(300).start();
            setClickableTree(controlsLayout, true);
            
            if (divider != null) divider.animate().alpha(1f).setDuration(300).start();
            titleView.animate().alpha(1f).setDuration(300).start();
            artistView.animate().alpha(1f).setDuration(300).start();
            
            if (moreButton != null) {
                moreButton.animate().alpha(1f).setDuration(300).start();
                moreButton.setClickable(true);
            }
            if (repeatButton != null) {
                repeatButton.animate().alpha(1f).setDuration(300).start();
                repeatButton.setClickable(true);
            }
            if (shuffleButton != null) {
                shuffleButton.animate().alpha(1f).setDuration(300).start();
                shuffleButton.setClickable(true);
            }

            gradientArtView.animate().alpha(1f).setDuration(500).start();
        }
    }

    @Override
    public final void onBackPressed() {
        // Back leaves immersive mode first. In the expanded state it is handed to the motion
        // layout; only otherwise does the activity close.
        if (isImmersiveMode) {
            toggleImmersiveMode();
            return;
        }
        if (motionLayout != null && motionLayout.getCurrentState() == R.id.expanded) {
            motionLayout.B();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Shrinks to 80% in 100 ms; the end action is handed to ScaleResetRunnable.
     */
    public static void animatePressBounce(View v) {
        // Both axes scale together, so the view shrinks without changing its aspect ratio.
        v.animate().scaleX(0.80f).scaleY(0.80f).setDuration(100)
                .withEndAction(new ScaleResetRunnable(v, 2))
                .start();
    }
}
