/*
 * Serves ApiClient as two listeners. As an OkHttp Callback it parses a direct song search
 * response: the body must be a JSON object with resources.songs, a map whose values each have an
 * id and an attributes object, and each entry becomes a SongInfo sent to apiClient.reportSongs.
 * Every failure path, from HTTP error, missing keys, empty map, parse exception to network
 * failure, goes to apiClient.reportError with its own message. As a SongsListener it logs the
 * worker fallback's outcome and forwards it to apiClient.listener.
 */
package app.ui;

import app.api.ApiClient;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class SearchCallback implements SongsListener, Callback {
    public final ApiClient apiClient;

    public SearchCallback(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    @Override
    public void onError(String msg) {
        ApiClient apiClient = this.apiClient;

        Log.e("ApiClient", "❌ Worker Fallback FAILED: " + msg);
        SongsListener listener = (SongsListener) apiClient.listener;
        listener.onError(msg);
    }

    @Override
    public void onResponse(Call call, Response response) {
        ApiClient apiClient = this.apiClient;
        int code = response.code();
        Log.d("DirectAppleSearch", "📩 Response received. Code: " + code);

        try {
            // The body is read before the status check so an error response's text can be logged;
            // string() consumes the body, so it is read only once.
            String resBody = response.body().string();

            if (!response.isSuccessful()) {
                Log.e("DirectAppleSearch", "❌ Server Error. Body: " + resBody);
                apiClient.reportError("Direct Apple Error: " + code);
                return;
            }

            JSONObject json = new JSONObject(resBody);
            // A missing "resources" and a missing "songs" give the same log line and error
            // message, so the two cases cannot be told apart downstream.
            if (!json.has("resources")) {
                Log.w("DirectAppleSearch", "⚠️ Response did not contain 'resources' or 'songs'.");
                apiClient.reportError("No 'resources' found in Apple response");
                return;
            }

            JSONObject resources = json.getJSONObject("resources");
            if (!resources.has("songs")) {
                Log.w("DirectAppleSearch", "⚠️ Response did not contain 'resources' or 'songs'.");
                apiClient.reportError("No 'resources' found in Apple response");
                return;
            }

            JSONObject songsMap = resources.getJSONObject("songs");
            ArrayList resultList = new ArrayList();
            // Songs are keyed by id in a JSON object, not an array, so the result order follows
            // the key iteration order.
            Iterator keys = songsMap.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                JSONObject songData = songsMap.getJSONObject(key);
                // getJSONObject and getString throw when "attributes" or "id" is missing, which
                // ends the loop and reports a parsing error, discarding songs already parsed.
                JSONObject attrs = songData.getJSONObject("attributes");

                String id = songData.getString("id");
                String title = attrs.optString("name", "Unknown");
                String artist = attrs.optString("artistName", "Unknown");
                String album = attrs.optString("albumName", "");

                String artwork = "";
                if (attrs.has("artwork")) {
                    String artworkTemplate = attrs.getJSONObject("artwork").optString("url", "");
                    // The artwork URL is a template; for example ".../{w}x{h}{c}.{f}" becomes
                    // ".../600x600cc.jpg". Without an artwork object the URL stays empty.
                    artwork = artworkTemplate.replace("{w}", "600")
                            .replace("{h}", "600")
                            .replace("{c}", "cc")
                            .replace("{f}", "jpg");
                }

                String releaseDate = attrs.optString("releaseDate", "");
                long durationMillis = attrs.optLong("durationInMillis", 0L);
                // Duration is passed on as a string of milliseconds, so a missing value becomes
                // "0".
                String duration = String.valueOf(durationMillis);
                String contentRating = attrs.optString("contentRating", "");
                boolean hasLyrics = attrs.optBoolean("hasLyrics", false);
                boolean hasTimeSyncedLyrics = attrs.optBoolean("hasTimeSyncedLyrics", false);

                resultList.add(new SongInfo(id, title, artist, album, artwork, releaseDate, 
                        duration, contentRating, hasLyrics, hasTimeSyncedLyrics));
            }

            // An existing but empty songs map is treated as an error rather than an empty result.
            if (!resultList.isEmpty()) {
                Log.i("DirectAppleSearch", "✅ Parsed " + resultList.size() + " songs successfully.");
                apiClient.reportSongs(resultList);
            } else {
                Log.w("DirectAppleSearch", "⚠️ 'songs' key existed but list was empty.");
                apiClient.reportError("No songs found in Apple response");
            }
        } catch (Exception e) {
            Log.e("DirectAppleSearch", "❌ Parsing Exception", e);
            String msg = "Parsing Error: " + e.getMessage();
            apiClient.reportError(msg);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {

        // Timeouts and connection errors arrive here, reported with the exception's message.
        Log.e("DirectAppleSearch", "❌ Network Failure", e);
        apiClient.reportError("Direct Apple Search Network Error: " + e.getMessage());
    }

    @Override
    public void onSongs(ArrayList list) {
        ApiClient apiClient = this.apiClient;

        Log.i("ApiClient", "✅ Worker Fallback SUCCESS.");
        SongsListener listener = (SongsListener) apiClient.listener;

        listener.onSongs(list);
    }
}
