package app.ui;

import android.content.Context;
import android.os.Build;

import app.api.ApiClient;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

/**
 * The app's shared HTTP client and the static entry points of the lyrics server's API. init must
 * run once (any screen that searches or loads lyrics calls it) before the request methods.
 */
public final class DeviceInfo {
	/**
	 * Sent in every request's X-Device-Name header.
	 */
	public static final String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
	public static final OkHttpClient httpClient = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).build();
	public static ApiClient apiClient;

	public static synchronized void init(Context context) {
		if (apiClient == null) {
			apiClient = new ApiClient(context.getApplicationContext());
		}
	}

	/**
	 * The catalogue search (ApiClient.searchCatalog, with its fallback search when it fails): an
	 * empty list when nothing matches, the first error when both fail. Each search gets its own
	 * ApiClient, since the running search's listener and query are kept on it.
	 */
	public static void searchSongs(String query, SearchResultsListener callback) {
		new ApiClient(apiClient.context).searchCatalog(query, new SongsListener() {
			@Override
			public void onSongs(ArrayList songs) {
				callback.onResults(songs);
			}

			@Override
			public void onError(String message) {
				callback.onError(message);
			}
		});
	}

	public static void fetchDetails(String id, boolean refresh, LyricsListener callback) {
		apiClient.fetchDetails(id, refresh, callback);
	}

	public static void loadLyrics(String id, boolean refresh, LyricsListener callback) {
		apiClient.loadLyrics(id, refresh, callback);
	}
}
