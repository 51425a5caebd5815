package app.api;

import aman.lyricify.R;

import android.content.Context;
import android.util.Log;

import app.ui.CallbackDispatcher;
import app.ui.DeviceInfo;
import app.ui.LyricsListener;
import app.ui.SearchCallback;
import app.ui.SongsListener;
import app.ui.TypedHolder;

import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.Callback;
import okhttp3.Request;

/**
 * Client of the lyrics server. The base URL is a setting: the "api_base_url" string of the
 * "LyricifyPrefs" preferences, or the api_base_url resource when none is stored. Every request is
 * a GET through DeviceInfo.httpClient; the responses are parsed by the callbacks named below.
 */
public final class ApiClient {
	public final Context context;
	/**
	 * SongsListener of the running catalogue search (searchCatalog).
	 */
	public Object listener;
	public String lastQuery;

	public ApiClient(Context context) {
		this.context = context;
	}

	public String baseUrl() {
		String url = context.getSharedPreferences("LyricifyPrefs", 0).getString("api_base_url", context.getString(R.string.api_base_url));
		return url.endsWith("/") ? url : url + "/";
	}

	public String url(String path, String param, String value) {
		try {
			return baseUrl() + path + "?" + param + "=" + URLEncoder.encode(value, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public void get(String url, Callback callback) {
		DeviceInfo.httpClient.newCall(new Request.Builder().url(url).build()).enqueue(callback);
	}

	/**
	 * Lyrics and song details: GET details?id=; read by CallbackDispatcher type 1. refresh asks the
	 * server not to answer from its cache.
	 */
	public void fetchDetails(String id, boolean refresh, LyricsListener callback) {
		get(url("details", "id", id) + (refresh ? "&refresh=1" : ""), new CallbackDispatcher(1, callback));
	}

	/**
	 * Lyrics only: GET lyrics?id=; read by CallbackDispatcher type 2.
	 */
	public void loadLyrics(String id, boolean refresh, LyricsListener callback) {
		get(url("lyrics", "id", id) + (refresh ? "&refresh=1" : ""), new CallbackDispatcher(2, callback));
	}

	/**
	 * Catalogue search: GET catalog/search?term=, read by SearchCallback; when it fails, the
	 * fallback search runs (reportError). The outcome goes to listener.
	 */
	public void searchCatalog(String query, SongsListener listener) {
		this.listener = listener;
		this.lastQuery = query;
		get(url("catalog/search", "term", query), new SearchCallback(this));
	}

	public void reportSongs(ArrayList songs) {
		((SongsListener) listener).onSongs(songs);
	}

	/**
	 * The catalogue search failed: the fallback search (GET fallback/search?q=, read by the
	 * CallbackDispatcher default branch) runs, and if it fails too the listener gets this first
	 * error.
	 */
	public void reportError(String message) {
		Log.w("ApiClient", "Direct search failed (" + message + "), trying the fallback search");
		get(url("fallback/search", "q", lastQuery), new CallbackDispatcher(6, new TypedHolder(new SearchCallback(this), 30, message)));
	}
}
