/*
 * Puts many callback interfaces on one class. The type chosen at construction selects the branch,
 * and the untyped target holds the object each branch casts and talks to. A dispatcher must
 * therefore be built with the type and target that match the callback it serves, or a cast fails
 * with ClassCastException. Network callbacks read a response body, parse it as JSON, and for
 * lyrics also as XML, then pass results or messages to a listener. View work is posted through a
 * card handler or runOnUiThread. Other methods build form fields, copy streams to files, or
 * forward to a wrapped object.
 */
package app.ui;

import aman.lyricify.R;
import aman.lyricify.TagEditorActivity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.autofill.AutofillManager;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Objects;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CallbackDispatcher implements SearchResultsListener, B4.d_2, TrackCallback, LyricsListener, com.bumptech.glide.b_2, u1.o_2, F2.a_2, o2.r_2, i2.b_2 {
	/**
	 * Selects the branch in the methods that switch on it; values not handled explicitly fall to
	 * each switch's default.
	 */
	public final int type;
	public Object target;

	public CallbackDispatcher(int type, Object target) {
		this.type = type;
		this.target = target;
	}

	public CallbackDispatcher(int type, boolean keepRunning) {
		this.type = type;
	}

	public CallbackDispatcher(Context context) {
		type = 25;
		F1.n subscription = new F1.n(context, 3);
		target = subscription;
	}

	/**
	 * Type 27 holds an o2.z_2 built with 7, type 28 an o2.n with 500L, and any other type a fresh
	 * k0.a_2.
	 */
	public CallbackDispatcher(int type) {
		this.type = type;
		switch (type) {
			case 27: {
				o2.z_2 collection = new o2.z_2(7);
				target = collection;
				return;
			}
			case 28: {
				o2.n decaySpec = new o2.n(500L);
				target = decaySpec;
				return;
			}
			default: {
				k0.a_2 map = new k0.a_2();
				target = map;
				return;
			}
		}
	}

	/**
	 * Type 9 copies the given longs into a new w.y_2, appending them at index backing.b. A null
	 * array gives an empty holder built with 16.
	 */
	public CallbackDispatcher(long[] data) {
		type = 9;
		w.y_2 backing;
		if (data == null) {
			backing = new w.y_2(16);
		} else {
			// Copying first means later changes to the caller's array do not reach the holder.
			long[] copy = Arrays.copyOf(data, data.length);
			backing = new w.y_2(copy.length);
			int insertIndex = backing.b;
			if (insertIndex < 0) {
				x.a_2.d("");
				throw null;
			}
			if (copy.length != 0) {
				int requiredSize = insertIndex + copy.length;
				long[] values = backing.a;
				// Capacity grows by at least half: with 10 slots and 12 needed, max(12, 15) gives
				// 15, so repeated inserts do not resize every time.
				if (values.length < requiredSize) {
					int grownSize = Math.max(requiredSize, (values.length * 3) / 2);
					long[] expanded = Arrays.copyOf(values, grownSize);
					kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(expanded, "copyOf(...)");
					backing.a = expanded;
				}
				long[] destination = backing.a;
				int currentSize = backing.b;
				// When inserting before the end, the elements from insertIndex up to the current
				// size shift right by copy.length to open a gap, and the new values are then
				// copied into it.
				if (insertIndex != currentSize) {
					kotlin.collections.ArraysKt.copyInto(destination, destination, insertIndex + copy.length, insertIndex, currentSize);
				}
				kotlin.collections.ArraysKt.copyInto(copy, destination, insertIndex, 0, copy.length);
				backing.b += copy.length;
			}
		}
		target = backing;
	}

	@Override
	public void onTrack(TrackInfo result) {
		// The path and artwork are stored on the card before mode 12 is posted, so the posted task
		// reads the new values on the handler's thread.
		String path = result.path;
		((NowPlayingCard) target).libraryPath = path;
		((NowPlayingCard) target).artworkUri = result.artworkUri;
		ArtBitmapRunnable updateTask = new ArtBitmapRunnable(this, 12, result);
		((NowPlayingCard) target).handler.post(updateTask);
	}

	@Override
	public A2.g_2 b() {
		// A null target, as left by the (int, boolean) constructor, yields a fresh default
		// instance instead.
		A2.g_2 options = (A2.g_2) target;
		if (options != null) {
			return options;
		}
		return new A2.g_2();
	}

	@Override
	public void onError(String message) {
		// Type 0 forwards to the LyricsLookup directly. Any other type treats target as a
		// CornerPathBuilder and delivers the message as ArtBitmapRunnable mode 22 on the
		// activity's UI thread.
		switch (type) {
			case 0: {
				((LyricsLookup) target).onError(message);
				return;
			}
			default: {
				ArtBitmapRunnable updateTask = new ArtBitmapRunnable(this, 22, message);
				((TagEditorActivity) ((CornerPathBuilder) target).activity).runOnUiThread(updateTask);
				return;
			}
		}
	}

	@Override
	public void onTrackError(String message) {
		((NowPlayingCard) target).libraryPath = null;
		((NowPlayingCard) target).artworkUri = null;
		// Both fields are cleared before posting mode 13, so the posted task sees no stale track.
		ArtBitmapRunnable updateTask = new ArtBitmapRunnable(this, 13, message);
		((NowPlayingCard) target).handler.post(updateTask);
	}

	@Override
	public u1.q0_2 e(View view, u1.q0_2 insets) {
		CoordinatorLayout coordinator = (CoordinatorLayout) this.target;
		// Runs only when the insets differ from the stored ones, so repeated identical dispatches
		// skip the flag update and the layout request.
		if (!Objects.equals(coordinator.v, insets)) {
			coordinator.v = insets;
			boolean hasTop = insets.d() > 0;
			coordinator.w = hasTop;
			// Drawing is switched off only when w is false and the coordinator has no background.
			coordinator.setWillNotDraw(!hasTop && coordinator.getBackground() == null);
			u1.n0_2 typeMasks = insets.a;
			if (!typeMasks.o()) {
				int childCount = coordinator.getChildCount();
				for (int i = 0; i < childCount; ++i) {
					View child = coordinator.getChildAt(i);
					WeakHashMap weakMap = u1.M_2.a;
					if (child.getFitsSystemWindows()) {
						g1.e_2 params = (g1.e_2) child.getLayoutParams();
						if (params.a != null && typeMasks.o()) {
							break;
						}
					}
				}
			}
			coordinator.requestLayout();
		}
		return insets;
	}

	@Override
	public void g(B4.y_2 response) {
		switch (type) {
			case 1: {
				// When response.b() is false, the body is closed unread and the listener gets
				// "HTTP " plus response.l.
				if (!response.b()) {
					String errorMsg1 = "HTTP " + response.l;
					response.close();
					((LyricsListener) target).onError(errorMsg1);
				} else {
					try {
						String body2 = response.o.e();
						JSONObject json3 = new JSONObject(body2);
						LyricsData data1 = new LyricsData();
						// Field priority is ttml over lyrics over content:
						// {"content":"a","lyrics":"b"} yields "b", and adding "ttml":"c" yields
						// "c".
						data1.content = json3.optString("content", "");
						if (json3.has("ttml")) {
							data1.content = json3.getString("ttml");
						} else if (json3.has("lyrics")) {
							data1.content = json3.getString("lyrics");
						}
						// Empty content skips XML parsing, leaving lines and the other parsed
						// fields unset while still reporting a result.
						if (!data1.content.isEmpty()) {
							org.w3c.dom.Document document = K1.I_2.parseXml(data1.content);
							data1.lines = com.bumptech.glide.d_2.syncedLines(document);
							data1.metadata = com.bumptech.glide.d_2.metadata(document);
							data1.details = com.bumptech.glide.d_2.plainLines(document);
							data1.attributes = com.bumptech.glide.d_2.rootAttributes(document);
							data1.extras = com.bumptech.glide.d_2.wordSyncedLines(document);
						}
						// Track details come from "track" if present, otherwise from "info"; if
						// both are absent they stay unset.
						if (json3.has("track")) {
							com.bumptech.glide.ResponseJson.readTrack(json3.getJSONObject("track"), data1);
						} else if (json3.has("info")) {
							com.bumptech.glide.ResponseJson.readTrack(json3.getJSONObject("info"), data1);
						}
						((LyricsListener) target).onResult(data1);
					} catch (Exception ex1) {
						// onResult runs inside the try, so an exception thrown by the listener
						// itself is also reported here as a parsing error.
						String parseError1 = "Parsing error: " + ex1.getMessage();
						((LyricsListener) target).onError(parseError1);
					}
				}
				return;
			}
			case 2: {
				if (!response.b()) {
					String errorMsg2 = "HTTP " + response.l;
					response.close();
					((LyricsListener) target).onError(errorMsg2);
				} else {
					try {
						String body3 = response.o.e();
						JSONObject json4 = new JSONObject(body3);
						LyricsData data2 = new LyricsData();
						// This branch reads only ttmlContent and extracts only synced lines. A
						// missing key gives empty content and a result with no lines.
						data2.content = json4.optString("ttmlContent", "");
						if (!data2.content.isEmpty()) {
							data2.lines = com.bumptech.glide.d_2.syncedLines(K1.I_2.parseXml(data2.content));
						}
						((LyricsListener) target).onResult(data2);
					} catch (Exception ex2) {
						((LyricsListener) target).onError(ex2.getMessage());
					}
				}
				return;
			}
			case 3: {
				boolean success = response.b();
				MotionCoverRequest coverRequest = (MotionCoverRequest) target;
				if (!success) {
					String errMsg2 = "API Error: " + response.l;
					response.close();
					coverRequest.showError(errMsg2);
				} else {
					try {
						String body4 = response.o.e();
						JSONObject jsonResponse2 = new JSONObject(body4);
						ArrayList motions = new ArrayList();
						// Streams are gathered from the square list, then the tall list, each with
						// its label. A missing master_Streams leaves the list empty, so the
						// no-covers error is shown.
						if (jsonResponse2.has("master_Streams")) {
							JSONObject streams = jsonResponse2.getJSONObject("master_Streams");
							if (streams.has("square")) {
								JSONArray array = streams.getJSONArray("square");
								com.bumptech.glide.ResponseJson.addMotionStreams(array, motions, "Square");
							}
							if (streams.has("tall")) {
								JSONArray array2 = streams.getJSONArray("tall");
								com.bumptech.glide.ResponseJson.addMotionStreams(array2, motions, "Tall");
							}
						}
						// The list is sorted with ScoreComparator(10) before delivery, so the
						// server's order is not kept.
						Collections.sort(motions, new sorting.ScoreComparator(10));
						if (motions.isEmpty()) {
							coverRequest.showError("No high-quality motion covers found.");
						} else {
							ArtworkMotionFragment dialog = coverRequest.dialog;
							// When dialog.m() is false nothing is delivered; otherwise the covers
							// are stored on the activity and handed to the UI thread as
							// ArtBitmapRunnable mode 1.
							if (dialog.m()) {
								dialog.activity.motionCovers = motions;
								dialog.activity.runOnUiThread(new ArtBitmapRunnable(coverRequest, 1, motions));
							}
						}
					} catch (Exception ex2) {
						ex2.printStackTrace();
						String parseError2 = "Parse error: " + ex2.getMessage();
						coverRequest.showError(parseError2);
					}
				}
				return;
			}
			case 5: {
				// This branch does not check response.b(). The body is read whatever it holds and
				// classified by its first non-blank character.
				SearchResultsListener embedManager1 = (SearchResultsListener) target;
				try {
					String body5 = response.o.e();
					String trimmed = body5.trim();
					// An object with an "error" key ends here with a server error. Any other
					// object falls through and, since it does not start with "[", is reported as
					// an invalid format.
					if (trimmed.startsWith("{")) {
						JSONObject obj1 = new JSONObject(trimmed);
						if (obj1.has("error")) {
							String errMsg4 = "Server Error: " + obj1.optString("error");
							embedManager1.onError(errMsg4);
							return;
						}
					}
					if (trimmed.startsWith("[")) {
						JSONArray array3 = new JSONArray(trimmed);
						ArrayList tempResults = new ArrayList();
						for (int i = 0; i < array3.length(); ++i) {
							JSONObject obj2 = array3.getJSONObject(i);
							// id is required: a missing id throws, which sends the whole list to
							// the parsing-error path. The other fields fall back to defaults.
							String id = obj2.getString("id");
							String songName = obj2.optString("name", "Unknown Title");
							String artistName = obj2.optString("artistName", "Unknown Artist");
							String albumName = obj2.optString("albumName", "");
							String releaseDate = obj2.optString("releaseDate", "");
							String rating = obj2.optString("contentRating", "");
							boolean hasLyrics = obj2.optBoolean("hasLyrics", false);
							boolean hasTimeSynced = obj2.optBoolean("hasTimeSyncedLyrics", false);
							String artUrl = "";
							if (obj2.has("artwork")) {
								JSONObject art = obj2.getJSONObject("artwork");
								artUrl = art.optString("url", "");
							}
							int durMs = obj2.optInt("durationInMillis", 0);
							// Duration is passed on as the raw millisecond count in text, e.g.
							// 215000 becomes "215000", and a missing value becomes "0".
							String durDisplay = String.valueOf(durMs);
							SongInfo info = new SongInfo(id, songName, artistName, albumName, artUrl, releaseDate, durDisplay, rating, hasLyrics, hasTimeSynced);
							tempResults.add(info);
						}
						// An empty array is reported as an error rather than as an empty result.
						if (tempResults.isEmpty()) {
							embedManager1.onError("No songs found");
						} else {
							embedManager1.onResults(tempResults);
						}
					} else {
						embedManager1.onError("Invalid response format");
					}
				} catch (Exception ex3) {
					ex3.printStackTrace();
					String parsingError3 = "Parsing error: " + ex3.getMessage();
					embedManager1.onError(parsingError3);
				}
				return;
			}
			default: {
				// Other types expect a JSON array in which id, songName, artistName, albumName,
				// artwork, releaseDate and duration are all required. One missing key sends only
				// the exception message to onError, and no songs are delivered.
				boolean success2 = response.b();
				TypedHolder holder = (TypedHolder) target;
				if (!success2) {
					String errMsg5 = "Err: " + response.l;
					response.close();
					holder.onError(errMsg5);
				} else {
					try {
						String body6 = response.o.e();
						JSONArray array4 = new JSONArray(body6);
						ArrayList songs = new ArrayList();
						for (int i = 0; i < array4.length(); ++i) {
							JSONObject songObj = array4.getJSONObject(i);
							SongInfo song = new SongInfo(songObj.getString("id"), songObj.getString("songName"), songObj.getString("artistName"), songObj.getString("albumName"), songObj.getString("artwork"), songObj.getString("releaseDate"), songObj.getString("duration"), songObj.optString("contentRating", ""), songObj.optBoolean("hasLyrics", false), songObj.optBoolean("hasTimeSyncedLyrics", false));
							songs.add(song);
						}
						holder.onSongs(songs);
					} catch (Exception ex4) {
						holder.onError(ex4.getMessage());
					}
				}
				return;
			}
		}
	}

    /**
     * Creates a labelled, filled text field on the TagEditorActivity target, appends it to parent
     * and records a TextFieldHolder in arrayList. Both the delete listener and the text-change
     * listener receive runnable.
     */
    public void addField(String label, String value, ViewGroup parent, ArrayList arrayList, Runnable runnable) {
        TextFieldHolder textFieldHolder = new TextFieldHolder();
        textFieldHolder.label = label;
        TagEditorActivity tagEditorActivity = (TagEditorActivity) this.target;
        TextInputLayout textInputLayout = new TextInputLayout(tagEditorActivity, null, R.attr.textInputFilledStyle);
        ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        // The bottom margin is 12dp in pixels: at density 2.0 that is 24 px, and the int cast
        // drops any fraction.
        layoutParams.setMargins(0, 0, 0, (int) (tagEditorActivity.getResources().getDisplayMetrics().density * 12.0f));
        textInputLayout.setLayoutParams(layoutParams);
        textInputLayout.setHint(label);
        textInputLayout.setBoxBackgroundMode(1);
        textInputLayout.setBoxBackgroundColor(-14803426);
        textInputLayout.setHintTextColor(ColorStateList.valueOf(-5592406));
        textInputLayout.V = textInputLayout.getLayoutDirection() == 1;
        g3.j_2 materialShapeDrawable = textInputLayout.O;
        // Rebuild the shape only when the corners are not already 16/16/8/8
        if (materialShapeDrawable == null || materialShapeDrawable.j() != 16.0f || textInputLayout.O.k() != 16.0f
                || (textInputLayout.O.J != null ? textInputLayout.O.J[2] : textInputLayout.O.j.a.h.a(textInputLayout.O.g())) != 8.0f
                || (textInputLayout.O.J != null ? textInputLayout.O.J[1] : textInputLayout.O.j.a.g.a(textInputLayout.O.g())) != 8.0f) {
            g3.m shapeAppearanceModelBuilder = textInputLayout.U.h();
            shapeAppearanceModelBuilder.e = new g3.a_2(16.0f);
            shapeAppearanceModelBuilder.f = new g3.a_2(16.0f);
            shapeAppearanceModelBuilder.h = new g3.a_2(8.0f);
            shapeAppearanceModelBuilder.g = new g3.a_2(8.0f);
            textInputLayout.U = shapeAppearanceModelBuilder.a();
            textInputLayout.c();
        }
        textInputLayout.setEndIconMode(-1);
        textInputLayout.setEndIconDrawable(R.drawable.ic_delete);
        textInputLayout.setEndIconTintList(ColorStateList.valueOf(-1092784));
        // The holder goes to the delete listener before its view fields are filled in; they are
        // set further down in this method.
        textInputLayout.setEndIconOnClickListener(new ConfirmDeleteListener(this, textFieldHolder, arrayList, runnable));
        TextInputEditText inputEditText = new TextInputEditText(textInputLayout.getContext(), null);
        inputEditText.setText(value);
        inputEditText.setTextColor(-1);
        inputEditText.setTextSize(16.0f);
        inputEditText.addTextChangedListener(new TextChangeListener(2, runnable));
        textInputLayout.addView(inputEditText);
        textFieldHolder.inputField = inputEditText;
        textFieldHolder.inputLayout = textInputLayout;
        parent.addView(textInputLayout);
        arrayList.add(textFieldHolder);
    }

	@Override
	public void j(IOException error) {
		// Transport failures go to the same listener each type uses for responses. Types 1, 3 and
		// 5 prefix "Network error: ", while type 2 and the default pass the bare exception
		// message, which may be null.
		switch (type) {
			case 1: {
				String errorMsg1 = "Network error: " + error.getMessage();
				((LyricsListener) target).onError(errorMsg1);
				return;
			}
			case 2: {
				((LyricsListener) target).onError(error.getMessage());
				return;
			}
			case 3: {
				String errMsg2 = "Network error: " + error.getMessage();
				((MotionCoverRequest) target).showError(errMsg2);
				return;
			}
			case 5: {
				String errMsg4 = "Network error: " + error.getMessage();
				((SearchResultsListener) target).onError(errMsg4);
				return;
			}
			default: {
				((TypedHolder) target).onError(error.getMessage());
				return;
			}
		}
	}

	@Override
	public boolean k(Object object, File file, i2.i options) {
		InputStream data = (InputStream) object;
		Class arrayType = byte[].class;
		l2.f_2 bytePool = (l2.f_2) target;
		// Takes a 65536-byte buffer from the pool in target via c and hands it back through g on
		// both the normal path and the rethrow path.
		byte[] buffer = (byte[]) bytePool.c(65536, arrayType);
		OutputStream output = null;
		boolean success = false;
		try {
			try {
				output = new FileOutputStream(file);
				int bytesRead;
				// Copies until read returns -1. An IOException from opening, reading or writing
				// leaves success false and is logged at debug level only if StreamEncoder logging
				// is enabled.
				while ((bytesRead = data.read(buffer)) != -1) {
					output.write(buffer, 0, bytesRead);
				}
				output.close();
				success = true;
			} catch (IOException ignored) {
				if (Log.isLoggable("StreamEncoder", 3)) {
					Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", ignored);
				}
			}
		}
		catch (Throwable ex) {
			if (output != null) {
				try {
					output.close();
				}
				catch (IOException ignoredClose) {
				}
			}
			bytePool.g(buffer);
			throw ex;
		}
		// Closing again after a successful close is harmless for FileOutputStream, and it covers
		// the case where an IOException left the stream open.
		if (output != null) {
			try {
				output.close();
			}
			catch (IOException ignoredClose) {
			}
		}
		bytePool.g(buffer);
		return success;
	}

	@Override
	public void onTrackCleared() {
		// Clears both fields before posting ScrollHideTask mode 10 on the card's handler, so the
		// task sees no stale track.
		NowPlayingCard card = (NowPlayingCard) this.target;
		card.libraryPath = null;
		card.artworkUri = null;
		app.tasks.ScrollHideTask scrollUpdate = new app.tasks.ScrollHideTask(10, this);
		card.handler.post(scrollUpdate);
	}

	public void notifyViewVisibility(View targetView, int childId, boolean isVisible) {
		((AutofillManager) this.target).notifyViewVisibilityChanged(targetView, childId, isVisible);
	}

	public void applyPivotScale(float scaleX, float scaleY, long pivot) {
		k0.Canvas matrix = ((F1.t_2) this.target).y();
		// pivot packs two float bit patterns, x in the upper 32 bits and y in the lower 32. With x
		// = 2f and y = 3f this calls i(2, 3), then c(scaleX, scaleY), then i(-2, -3).
		matrix.i(Float.intBitsToFloat((int) (pivot >> 32)), Float.intBitsToFloat((int) (pivot & 0xFFFFFFFFL)));
		matrix.c(scaleX, scaleY);
		matrix.i(-Float.intBitsToFloat((int) (pivot >> 32)), -Float.intBitsToFloat((int) (pivot & 0xFFFFFFFFL)));
	}

	public void applyOffset(float offsetX, float offsetY) {
		((F1.t_2) this.target).y().i(offsetX, offsetY);
	}

	@Override
	public void onResult(LyricsData info) {
		// The lyrics are stored on the task before ScrollHideTask mode 15 is queued, so the
		// UI-thread step finds them.
		CornerPathBuilder task = (CornerPathBuilder) this.target;
		task.innerPath = info;
		app.tasks.ScrollHideTask updateUi = new app.tasks.ScrollHideTask(15, this);
		((TagEditorActivity) task.activity).runOnUiThread(updateUi);
	}

	@Override
	public Object q() {
		// Type 20 builds a k2.j_2 from the c and d fields of a B4.w_2 target. Any other type
		// builds a k2.q_2 from seven fields of a B3.a_2 target.
		switch (type) {
			case 20: {
				B4.w_2 callback = (B4.w_2) target;
				return new k2.j_2((E2.i) callback.c, (F2.c_2) callback.d);
			}
			default: {
				B3.a_2 pager = (B3.a_2) target;
				n2.d_2 adapter1 = (n2.d_2) pager.i;
				k2.m bounds1 = (k2.m) pager.m;
				k2.m clipBounds = (k2.m) pager.n;
				n2.d_2 adapter2 = (n2.d_2) pager.j;
				n2.d_2 adapter3 = (n2.d_2) pager.k;
				n2.d_2 adapter4 = (n2.d_2) pager.l;
				F2.c_2 callback1 = (F2.c_2) pager.o;
				return new k2.q_2(adapter1, adapter2, adapter3, adapter4, bounds1, clipBounds, callback1);
			}
		}
	}

	@Override
	public void onResults(ArrayList results) {
		// Only the first search hit is used: its id loads lyrics with false as the second
		// argument, and the same LyricsLookup receives the outcome.
		if (results.isEmpty()) {
			((LyricsLookup) this.target).onError("Song not found");
		} else {
			DeviceInfo.loadLyrics(((SongInfo) results.get(0)).id, false, (LyricsLookup) this.target);
		}
	}

	@Override
	public o2.q_2 y(o2.w_2 request) {
		// The request argument is ignored; each call wraps the same o2.z_2 target in a new o2.c_2
		// with 1.
		o2.c_2 future = new o2.c_2(1, (o2.z_2) this.target);
		return future;
	}

	/**
	 * Sets the text of the first field whose label equals searchQuery exactly (case-sensitive), or
	 * adds a new field if none matches. cleanup runs once in either case.
	 */
	public void updateField(String searchQuery, String targetId, ArrayList field, LinearLayout container, ActivityAction cleanup) {
        for (int i = 0; i < field.size(); i++) {
            TextFieldHolder textFieldHolder = (TextFieldHolder) field.get(i);
            if (textFieldHolder.label.equals(searchQuery)) {
                textFieldHolder.inputField.setText(targetId);
                cleanup.run();
                return;
            }
        }
        addField(searchQuery, targetId, container, field, cleanup);
        cleanup.run();
    }
}
