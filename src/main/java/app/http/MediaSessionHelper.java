/*
 * Packs six unrelated roles into one class, chosen by the constructor and recorded in kind: an
 * HTTP request snapshot (0) that buildRequest turns back into a B3.b_2 builder and toString
 * prints, a coroutine-backed flag holder (1), a TaskRunner holder (2), a media-session watcher for
 * MainActivity (3), a set of LyricsActivity views (4) and resource-id groups for getTintList (5).
 * The holder and first to fifth slots change meaning per kind, and each instance method casts them
 * to the type its role expects, so calling a method meant for another kind can throw
 * ClassCastException. On the media side, findActiveController picks a controller worth showing,
 * updateFromController stages its title, artist and art on MainActivity's NowPlayingCard through
 * the VersionChecker held in fifth, and clearMetadata resets the card. Static helpers build tint
 * lists and a three-layer progress drawable.
 */
package app.http;

import B.g0_2;
import B.k0_2;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

import C.D0_2;
import C.s0_2;

import R.l0_2;

import aman.lyricify.LyricsActivity;
import aman.lyricify.MainActivity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.PendingSongCommit;
import app.ui.NowPlayingCard;
import app.ui.VersionChecker;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import r.H0_2;
import r.O0_2;

public final class MediaSessionHelper implements D0_2 {
    // Selects which role this instance plays and how the fields below are used
    public final int kind;
    /**
     * Holds the HttpUrl for kind 0, the s0_2 record for 1, the TaskRunner for 2, a WeakReference
     * to the activity for 3 and 4, and an int array of resource ids for 5.
     */
    public final Object holder;
    /**
     * Like first, the fields below are untyped slots whose meaning depends on kind; they are
     * public, so code outside the constructors may also assign them.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;

    /**
     * Linear scan over the array; an empty array gives false.
     */
    public static boolean containsResId(int[] ids, int resId) {
        for (int id : ids) {
            if (id == resId) return true;
        }

        return false;
    }

    /**
     * ColorStateList uses the color of the first spec that matches the view's state, so the order
     * of the four specs decides precedence; both middle specs get the same
     * l1.a_2.c(highlightColor, color) value and the last spec gets the plain color.
     */
    public static ColorStateList buildColorStateList(Context context, int color) {
		int highlightColor = O0_2.c(context, 2130903299);
		int disabledColor = O0_2.b(context, 2130903294);

		return new ColorStateList(new int[][]{
				O0_2.b,
				O0_2.d,
				O0_2.c,
				O0_2.f
		}, new int[]{
				disabledColor,
				l1.a_2.c(highlightColor, color),
				l1.a_2.c(highlightColor, color),
				color
		});
	}

    /**
     * Whitespace-only strings count as missing, so title "  " with artist "X" returns true but
     * both blank or null returns false.
     */
    public static boolean hasTitleOrArtist(MediaMetadata metadata) {
		String title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
		String artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);

		return (title != null && !title.trim().isEmpty()) || (artist != null && !artist.trim().isEmpty());
	}

    /**
     * Returns the first controller in list order that is playing, paused or buffering and has a
     * non-blank title or artist; stopped or stateless sessions are skipped, and null comes back
     * when none qualify.
     */
    public static MediaController findActiveController(List controllers) {
		for (MediaController controller : (List<MediaController>) controllers) {
			PlaybackState state = controller.getPlaybackState();

			if (state != null) {
				int playbackState = state.getState();

				if (playbackState == PlaybackState.STATE_PLAYING ||
						playbackState == PlaybackState.STATE_PAUSED ||
						playbackState == PlaybackState.STATE_BUFFERING) {

					MediaMetadata metadata = controller.getMetadata();

					if (metadata != null && hasTitleOrArtist(metadata)) return controller;
				}
			}
		}

		return null;
	}

    /**
     * Rejects null, recycled and zero-size bitmaps, which cannot be drawn.
     */
    public static boolean isValidBitmap(Bitmap bitmap) {
		return bitmap != null && !bitmap.isRecycled() && bitmap.getWidth() > 0 && bitmap.getHeight() > 0;
	}

    /**
     * Each source drawable is reused when it is already a BitmapDrawable of exactly size by size
     * pixels, otherwise it is drawn into a new ARGB_8888 bitmap of that size; in the rasterized
     * case bg and bgProgress share one bitmap.
     */
    public static LayerDrawable createProgressDrawable(H0_2 drawables, Context context, int resourceId) {
		int size = context.getResources().getDimensionPixelSize(resourceId);

		Drawable bgDrawable = drawables.c(context, 2131165293);
		BitmapDrawable bg = null;
		BitmapDrawable bgProgress = null;

		if (bgDrawable instanceof BitmapDrawable && bgDrawable.getIntrinsicWidth() == size && bgDrawable.getIntrinsicHeight() == size) {
			bg = (BitmapDrawable) bgDrawable;
			bgProgress = new BitmapDrawable(bg.getBitmap());
		} else {
			Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);

			bgDrawable.setBounds(0, 0, size, size);
			bgDrawable.draw(canvas);

			bg = new BitmapDrawable(bitmap);
			bgProgress = new BitmapDrawable(bitmap);
		}

		// Only the horizontal axis repeats, so this layer tiles the image across the bar's width
		// while keeping its height.
		bgProgress.setTileModeX(Shader.TileMode.REPEAT);

		Drawable progressDrawable = drawables.c(context, 2131165294);
		BitmapDrawable progressFront = null;

		if (progressDrawable instanceof BitmapDrawable && progressDrawable.getIntrinsicWidth() == size && progressDrawable.getIntrinsicHeight() == size) {
			progressFront = (BitmapDrawable) progressDrawable;
		} else {
			Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);

			progressDrawable.setBounds(0, 0, size, size);
			progressDrawable.draw(canvas);

			progressFront = new BitmapDrawable(bitmap);
		}

		/* LAYER STACK */

		LayerDrawable layers = new LayerDrawable(new Drawable[]{bg, progressFront, bgProgress});

		// These ids let a progress view find its layers: bg as background, progressFront as
		// secondaryProgress and the tiled bgProgress as progress.
		layers.setId(0, android.R.id.background);
		layers.setId(1, android.R.id.secondaryProgress);
		layers.setId(2, android.R.id.progress);

		return layers;
	}

    /**
     * mutate() gives this drawable its own state, so the color filter does not spread to other
     * drawables loaded from the same resource; a null mode falls back to r.s_2.b.
     */
    public static void tintDrawable(Drawable drawable, int color, PorterDuff.Mode mode) {
        drawable.mutate().setColorFilter(r.s_2.c(color, mode == null ? r.s_2.b : mode));
    }

    /**
     * Only url and method are null-checked; buildRequest and toString later dereference headers
     * and tags, so those must not be null either.
     */
    public MediaSessionHelper(HttpUrl url, String method, Headers headers, RequestBody body, Map tags) {
        kind = 0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(method, "method");
        holder = url;
        this.first = method;
        this.second = headers;
        this.third = body;
        this.fourth = tags;
    }

    public MediaSessionHelper(okhttp3.internal.concurrent.TaskRunner taskRunner) {
        kind = 2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskRunner, "taskRunner");
        holder = taskRunner;
        // fifth starts at PushObserver.CANCEL.
        fifth = okhttp3.internal.http2.PushObserver.CANCEL;
    }

    /**
     * third, fourth and fifth are separate holders created by R.b_2.m, each starting at
     * Boolean.FALSE; isRunning reads third.
     */
    public MediaSessionHelper(s0_2 record) {
        kind = 1;
        holder = record;
        first = new C.r_2(this);
        second = new k0_2();
        Boolean initial = Boolean.FALSE;
        third = R.b_2.m(initial);
        fourth = R.b_2.m(initial);
        fifth = R.b_2.m(initial);
    }

    /**
     * A WeakReference keeps this helper from holding the activity alive after it is destroyed.
     */
    public MediaSessionHelper(MainActivity activity) {
        kind = 3;
        holder = new WeakReference<>(activity);
        first = (MediaSessionManager) activity.getSystemService(Context.MEDIA_SESSION_SERVICE);
    }

    public MediaSessionHelper(LyricsActivity activity, ImageView primaryImage, ImageView secondaryImage, TextView primaryText, TextView secondaryText, TextView tertiaryText) {
        kind = 4;
        holder = new WeakReference<>(activity);
        this.first = primaryImage;
        this.second = secondaryImage;
        this.third = primaryText;
        this.fourth = secondaryText;
        this.fifth = tertiaryText;
    }

    /**
     * holder, second and third are stored but not read by getTintList.
     */
    public MediaSessionHelper() {
        kind = 5;
        // Resource id groups; first, fourth and fifth are checked by getTintList
        holder = new int[]{2131165306, 2131165304, 2131165230};
        first = new int[]{2131165254, 2131165289, 2131165261, 2131165256, 2131165257, 2131165260, 2131165259};
        second = new int[]{2131165303, 2131165305, 2131165247, 2131165299, 2131165300, 2131165301, 2131165302};
        third = new int[]{2131165279, 2131165245, 2131165278};
        fourth = new int[]{2131165297, 2131165307};
        fifth = new int[]{2131165233, 2131165239, 2131165234, 2131165240};
    }

    /**
     * Runs C.q_2 inside a new coroutineScope, which returns only after every child coroutine
     * started in that scope has finished.
     */
    @Override
    public Object a(g0_2 scope, Z3.e_2 context, kotlin.coroutines.Continuation continuation) {
        Object obj = kotlinx.coroutines.CoroutineScopeKt.coroutineScope(new C.q_2(this, scope, context, null), continuation);
        // The suspension marker must be passed through so the caller can resume. Any other result
        // becomes kotlin.Unit.INSTANCE.
        if (obj == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return obj;

        return kotlin.Unit.INSTANCE;
    }

    /**
     * Exact ids are checked before the id groups and the first match wins, so an id listed in both
     * would get the exact-id result; for example 2131165297 matches the fourth group and gets
     * color list 2131034132, and an id with no rule gets null.
     */
    public ColorStateList getTintList(Context context, int viewId) {
		if (viewId == 2131165250) return i1.a_2.b(context, 2131034133);

		if (viewId == 2131165296) return i1.a_2.b(context, 2131034136);

		// When the attribute resolves to a stateful list, the O0_2.b spec and the fallback spec
		// reuse its colors; otherwise both come from the single attribute color via O0_2.b and
		// O0_2.c.
		if (viewId == 2131165295) {
			int[][] shuffleStates = new int[3][];
			int[] shuffleColors = new int[3];

			ColorStateList baseStates = O0_2.d(context, 2130903350);

			if (baseStates != null && baseStates.isStateful()) {
				shuffleStates[0] = O0_2.b;
				shuffleColors[0] = baseStates.getColorForState(shuffleStates[0], 0);

				shuffleStates[1] = O0_2.e;
				shuffleColors[1] = O0_2.c(context, 2130903298);

				shuffleStates[2] = O0_2.f;
				shuffleColors[2] = baseStates.getDefaultColor();
			} else {
				shuffleStates[0] = O0_2.b;
				shuffleColors[0] = O0_2.b(context, 2130903350);

				shuffleStates[1] = O0_2.e;
				shuffleColors[1] = O0_2.c(context, 2130903298);

				shuffleStates[2] = O0_2.f;
				shuffleColors[2] = O0_2.c(context, 2130903350);
			}

			return new ColorStateList(shuffleStates, shuffleColors);
		}

		if (viewId == 2131165238) return buildColorStateList(context, O0_2.c(context, 2130903294));
		if (viewId == 2131165232) return buildColorStateList(context, 0);
		if (viewId == 2131165237) return buildColorStateList(context, O0_2.c(context, 2130903292));
		if (viewId == 2131165291 || viewId == 2131165292) return i1.a_2.b(context, 2131034135);

		if (containsResId((int[]) this.first, viewId)) return O0_2.d(context, 2130903300);
		if (containsResId((int[]) this.fourth, viewId)) return i1.a_2.b(context, 2131034132);
		if (containsResId((int[]) this.fifth, viewId)) return i1.a_2.b(context, 2131034131);
		if (viewId == 2131165288) return i1.a_2.b(context, 2131034134);

		return null;
	}

    /**
     * The secure setting lists enabled listener components as text; a substring match on the
     * package name counts as enabled, and a collected activity or missing setting gives false.
     */
    public boolean isNotificationListenerEnabled() {
		Context context = ((WeakReference<Context>) this.holder).get();
		if (context == null) return false;

		String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
		return flat != null && flat.contains(context.getPackageName());
	}

    /**
     * Only meaningful for kind 1, where third holds an l0_2 created with FALSE.
     */
    public boolean isRunning() {
        return ((Boolean) ((l0_2) third).getValue()).booleanValue();
    }

    /**
     * Tags are copied into a fresh LinkedHashMap and headers go through newBuilder, so changes
     * made on the returned builder leave this snapshot's map and headers untouched.
     */
    public B3.b_2 buildRequest() {
        B3.b_2 builder = new B3.b_2(0);
        builder.e = new LinkedHashMap<>();
        builder.a = (HttpUrl) this.holder;

        builder.b = (String) this.first;
        builder.d = (RequestBody) this.third;
        Map map = (Map) this.fourth;
        builder.e = map.isEmpty() ? new LinkedHashMap<>() : new LinkedHashMap<>(map);
        builder.c = ((Headers) this.second).newBuilder();
        return builder;
    }

	/**
	 * Only kind 0 has a custom form; headers and tags are printed only when non-empty, so method
	 * GET with one header Accept: x and no tags prints "Request{method=GET, url=…,
	 * headers=[Accept:x]}".
	 */
	@Override
    public String toString() {
        StringBuilder sb;
        switch (kind) {
            case 0:
                sb = new StringBuilder("Request{method=");
                sb.append((String) this.first);
                sb.append(", url=");
                sb.append((HttpUrl) this.holder);
                Headers headers = (Headers) this.second;
                if (headers.size() != 0) {
                    sb.append(", headers=[");
                    Iterator iterator = headers.iterator();
                    int index = 0;

                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // Reached only if index wrapped past Integer.MAX_VALUE; the call is made
                        // and then throw null raises a NullPointerException.
                        if (index < 0) {
                            com.bumptech.glide.d_2.O();
                            throw null;
                        }

                        kotlin.Pair header = (kotlin.Pair) next;

                        String name = (String) header.getFirst();
                        String value = (String) header.getSecond();
                        if (index > 0) sb.append(", ");

                        sb.append(name);
                        sb.append(':');
                        sb.append(value);
                        index = nextIndex;
                    }

                    sb.append(']');
                }

                Map map = (Map) this.fourth;
                if (!map.isEmpty()) {
                    sb.append(", tags=");
                    sb.append(map);
                }

                sb.append('}');
                String result = sb.toString();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");

                return result;

            default:
                return super.toString();
        }
    }

    /**
     * Does nothing while fifth or controller is null; a missing state or metadata, nothing to
     * show, or any state other than playing, paused or buffering clears the card instead.
     */
    public void updateFromController(MediaController controller) {
		if (this.fifth == null || controller == null) return;

		PlaybackState state = controller.getPlaybackState();
		MediaMetadata metadata = controller.getMetadata();

		if (state == null || metadata == null || !hasTitleOrArtist(metadata)) {
			clearMetadata();
			return;
		}

		int playbackState = state.getState();

		if (playbackState != PlaybackState.STATE_PLAYING &&
				playbackState != PlaybackState.STATE_PAUSED &&
				playbackState != PlaybackState.STATE_BUFFERING) {
			clearMetadata();
			return;
		}

		String title = metadata.getString(MediaMetadata.METADATA_KEY_TITLE);
		String artist = metadata.getString(MediaMetadata.METADATA_KEY_ARTIST);

		// Artist falls back from ARTIST to ALBUM_ARTIST to ALBUM: artist "" with album artist null
		// and album "Hits" yields "Hits", and only a null album becomes "Unknown Artist".
		if (artist == null || artist.trim().isEmpty()) artist = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM_ARTIST);
		if (artist == null || artist.trim().isEmpty()) artist = metadata.getString(MediaMetadata.METADATA_KEY_ALBUM);
		if (artist == null) artist = "Unknown Artist";
		if (title == null || title.trim().isEmpty()) title = "Unknown Track";

		// Keys are tried in order and the first valid bitmap wins; an exception from getBitmap is
		// swallowed so the next key is still tried.
		String[] keys = { MediaMetadata.METADATA_KEY_ALBUM_ART, MediaMetadata.METADATA_KEY_ART, MediaMetadata.METADATA_KEY_DISPLAY_ICON };
		Bitmap art = null;

		for (String key : keys) {
			try {
				art = metadata.getBitmap(key);

				if (isValidBitmap(art)) break;
			} catch (Exception e) {
				// Ignore
			}
		}

		// If every key fails, art may still hold the last invalid bitmap, so it is reset to null.
		if (!isValidBitmap(art)) art = null;

		MainActivity activity = ((VersionChecker) this.fifth).activity;
		// Cancelling the lyrics task before staging new pending values keeps it from working on
		// the previous song.
		activity.nowPlayingCard.cancelLyricsTask();
		NowPlayingCard card = activity.nowPlayingCard;
		card.clearPendingArtwork();
		card.pendingTitle = title;
		card.pendingArtist = artist;
		card.pendingArtwork = art;

		Context context = (Context) card.activityRef.get();
		// Broadcast first, then post the check 500 ms later. The task is kept in artworkTask.
		if (context != null) context.sendBroadcast(new Intent("aman.lyricify.REQUEST_EXISTING_CHECK"));

		PendingSongCommit task = card.artworkTask = new PendingSongCommit(card, 0);
		card.handler.postDelayed(task, 500L);
	}

    /**
     * Drops staged artwork, cancels the lyrics task and posts a PendingSongCommit with mode 1 to
     * the card's handler; a null fifth makes this a no-op.
     */
    public void clearMetadata() {
		VersionChecker mc = (VersionChecker)this.fifth;
		if (mc != null) {
			NowPlayingCard card = mc.activity.nowPlayingCard;
			card.clearPendingArtwork();
			card.cancelLyricsTask();
			card.handler.post(new PendingSongCommit(card, 1));
		}
	}
}
