package com.bumptech.glide;

import app.ui.ArtworkMotionFragment;
import app.ui.LyricsData;
import app.ui.MotionStream;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * App helper that R8 placed in Glide's package: reads the track object of a lyrics response
 * (readTrack) and animated-cover stream lists (addMotionStreams).
 */
public final class ResponseJson {
	/**
	 * Copies the track fields present in track into data; fields the object lacks keep their
	 * value. Numbers may come as JSON numbers or as numeric strings.
	 */
	public static void readTrack(JSONObject track, LyricsData data) {
		data.id = track.optString("id", data.id);
		data.title = track.optString("name", track.optString("title", data.title));
		data.artist = track.optString("artistName", track.optString("artist", data.artist));
		data.album = track.optString("albumName", track.optString("album", data.album));
		data.albumArtist = track.optString("albumArtist", data.albumArtist);
		data.genre = track.optString("genre", data.genre);
		data.releaseDate = track.optString("releaseDate", data.releaseDate);
		data.composer = track.optString("composerName", track.optString("composer", data.composer));
		data.isrc = track.optString("isrc", data.isrc);
		data.trackNumber = track.optInt("trackNumber", data.trackNumber);
		data.discNumber = track.optInt("discNumber", data.discNumber);
		data.durationMs = track.optLong("durationInMillis", data.durationMs);
		Object artwork = track.opt("artwork");
		if (artwork instanceof JSONObject) {
			// A catalogue artwork template: the size and format placeholders are filled for a
			// 1000 px square JPEG.
			data.artworkUrl = ((JSONObject) artwork).optString("url", "").replace("{w}", "1000").replace("{h}", "1000").replace("{c}", "bb").replace("{f}", "jpg");
		} else if (artwork instanceof String) {
			data.artworkUrl = (String) artwork;
		}
	}

	/**
	 * Appends one MotionStream per stream of array to entries: url = stream (playlist) URL, width =
	 * width, height = height, fileSize = file size text, bitrate = bitrate text (empty when
	 * unknown), source = the given source ("Square" or "Tall"). Streams without a URL are skipped.
	 */
	public static void addMotionStreams(JSONArray array, ArrayList entries, String source) {
		for (int i = 0; i < array.length(); i++) {
			JSONObject stream = array.optJSONObject(i);
			if (stream == null) {
				continue;
			}
			String url = stream.optString("url", "");
			if (url.isEmpty()) {
				continue;
			}
			MotionStream entry = new MotionStream();
			entry.url = url;
			entry.width = stream.optInt("width", 0);
			entry.height = stream.optInt("height", 0);
			entry.fileSize = ArtworkMotionFragment.formatSize(stream.optLong("fileSize", 0L));
			long bitrate = stream.optLong("bitrate", 0L);
			entry.bitrate = bitrate <= 0 ? "" : bitrate >= 1000000 ? String.format(Locale.US, "%.1f Mbps", bitrate / 1000000.0) : (bitrate / 1000) + " kbps";
			entry.source = source;
			entries.add(entry);
		}
	}
}
