// Stand-in for the app's lyrics and catalogue server (a web service that can't be had here): a small
// HTTP server on this machine that answers the client's calls from the data file stubs/catalog.json,
// by searching it, in the JSON shapes the app parses. Tests and the start point the app at it.
package server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class CatalogServer {
    public final HttpServer http;
    public final JSONObject catalog;
    /** The folder of the data file, which also holds the placeholder artwork art.png. */
    public final File dataDir;
    /** Every request received, as "path?query", in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    /** The headers of the last request received. */
    public volatile Headers lastHeaders;
    /** Paths answered 503 with an error body, as a service that is down. */
    public final Set<String> down = ConcurrentHashMap.newKeySet();

    private CatalogServer(HttpServer http, JSONObject catalog, File dataDir) {
        this.http = http;
        this.catalog = catalog;
        this.dataDir = dataDir;
    }

    /** Starts the server on 127.0.0.1 (port 0 takes a free one) with the catalogue at dataFile. */
    public static CatalogServer start(int port, File dataFile) throws IOException {
        JSONObject catalog;
        try {
            catalog = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
        } catch (org.json.JSONException e) {
            throw new IOException("Bad catalogue " + dataFile, e);
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        CatalogServer server = new CatalogServer(http, catalog, dataFile.getAbsoluteFile().getParentFile());
        http.createContext("/", server::handle);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        lastHeaders = exchange.getRequestHeaders();
        requests.add(path + (query == null ? "" : "?" + query));
        Map<String, String> params = parse(query);
        if (down.contains(path)) {
            send(exchange, 503, "{\"error\":\"Service unavailable\"}");
            return;
        }
        try {
            switch (path) {
                case "/search":
                    send(exchange, 200, search(params.get("q"), false).toString());
                    break;
                case "/fallback/search":
                    send(exchange, 200, search(params.get("q"), true).toString());
                    break;
                case "/catalog/search":
                    send(exchange, 200, catalogSearch(params.get("term")).toString());
                    break;
                case "/details": {
                    JSONObject song = song(params.get("id"));
                    if (song == null) { send(exchange, 404, "{\"error\":\"Not found\"}"); break; }
                    send(exchange, 200, new JSONObject().put("ttml", song.optString("ttml", "")).put("track", track(song)).toString());
                    break;
                }
                case "/lyrics": {
                    JSONObject song = song(params.get("id"));
                    if (song == null) { send(exchange, 404, "{\"error\":\"Not found\"}"); break; }
                    send(exchange, 200, new JSONObject().put("ttmlContent", song.optString("ttml", "")).toString());
                    break;
                }
                case "/version":
                    send(exchange, 200, new JSONObject().put("version", catalog.optString("latestVersion"))
                            .put("url", baseUrl() + catalog.optString("downloadPath")).toString());
                    break;
                case "/motion": {
                    JSONObject song = song(params.get("url"));
                    if (song == null) { send(exchange, 404, "{\"error\":\"Not found\"}"); break; }
                    String base = baseUrl() + "motion/" + song.getString("id") + "/";
                    JSONArray square = new JSONArray()
                            .put(new JSONObject().put("url", base + "square-720.m3u8").put("width", 720).put("height", 720).put("fileSize", 1200000).put("bitrate", 1500000))
                            .put(new JSONObject().put("url", base + "square-1080.m3u8").put("width", 1080).put("height", 1080).put("fileSize", 2600000).put("bitrate", 3200000));
                    JSONArray tall = new JSONArray()
                            .put(new JSONObject().put("url", base + "tall-1080.m3u8").put("width", 1080).put("height", 1920).put("fileSize", 4100000).put("bitrate", 4800000));
                    send(exchange, 200, new JSONObject().put("master_Streams", new JSONObject().put("square", square).put("tall", tall)).toString());
                    break;
                }
                default:
                    if (path.startsWith("/art/")) {
                        sendBytes(exchange, "image/png", Files.readAllBytes(new File(dataDir, "art.png").toPath()));
                    } else if (path.startsWith("/motion/") && path.endsWith(".m3u8")) {
                        String name = path.substring(path.lastIndexOf('/') + 1, path.length() - 5);
                        sendBytes(exchange, "application/vnd.apple.mpegurl", ("#EXTM3U\n#EXT-X-VERSION:7\n#EXTINF:6.0,\n" + name + ".mp4\n#EXT-X-ENDLIST\n").getBytes(StandardCharsets.UTF_8));
                    } else if (path.startsWith("/motion/") && path.endsWith(".mp4")) {
                        // The playlist's segment: a small MP4 file, its file-type box and then a
                        // media-data box of zeros, 320 KB in all.
                        byte[] segment = new byte[327680];
                        java.nio.ByteBuffer.wrap(segment).putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(512)
                                .put("isomiso6".getBytes(StandardCharsets.US_ASCII)).putInt(segment.length - 24).put("mdat".getBytes(StandardCharsets.US_ASCII));
                        sendBytes(exchange, "video/mp4", segment);
                    } else {
                        send(exchange, 404, "{\"error\":\"Unknown path " + path + "\"}");
                    }
            }
        } catch (org.json.JSONException e) {
            send(exchange, 500, "{\"error\":\"" + e.getMessage() + "\"}");
        }
    }

    /**
     * The songs whose title, artist or album has a word of the query (case-insensitive), those
     * sharing the most words first, ties in the file's order.
     */
    private List<JSONObject> matches(String query) throws org.json.JSONException {
        List<JSONObject> found = new ArrayList<>();
        Map<JSONObject, Integer> hits = new HashMap<>();
        JSONArray songs = catalog.getJSONArray("songs");
        for (int i = 0; i < songs.length(); i++) {
            JSONObject song = songs.getJSONObject(i);
            Set<String> shared = words(song.optString("name") + " " + song.optString("artistName") + " " + song.optString("albumName"));
            shared.retainAll(words(query == null ? "" : query));
            if (!shared.isEmpty()) { found.add(song); hits.put(song, shared.size()); }
        }
        found.sort((a, b) -> hits.get(b) - hits.get(a));
        return found;
    }

    private static Set<String> words(String text) {
        Set<String> words = new HashSet<>(Arrays.asList(text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")));
        words.remove("");
        return words;
    }

    private JSONArray search(String query, boolean fallbackShape) throws org.json.JSONException {
        JSONArray out = new JSONArray();
        for (JSONObject song : matches(query)) {
            if (fallbackShape) {
                out.put(new JSONObject().put("id", song.getString("id")).put("songName", song.optString("name"))
                        .put("artistName", song.optString("artistName")).put("albumName", song.optString("albumName"))
                        .put("artwork", artworkUrl(song).replace("{w}", "600").replace("{h}", "600").replace("{c}", "cc").replace("{f}", "jpg"))
                        .put("releaseDate", song.optString("releaseDate"))
                        .put("duration", String.valueOf(song.optLong("durationInMillis")))
                        .put("contentRating", song.optString("contentRating"))
                        .put("hasLyrics", song.optBoolean("hasLyrics"))
                        .put("hasTimeSyncedLyrics", song.optBoolean("hasTimeSyncedLyrics")));
            } else {
                out.put(track(song));
            }
        }
        return out;
    }

    private JSONObject catalogSearch(String term) throws org.json.JSONException {
        JSONObject songs = new JSONObject();
        int key = 0;
        for (JSONObject song : matches(term)) {
            JSONObject attributes = track(song);
            attributes.remove("id");
            songs.put(String.valueOf(key++), new JSONObject().put("id", song.getString("id")).put("attributes", attributes));
        }
        return new JSONObject().put("resources", new JSONObject().put("songs", songs));
    }

    private JSONObject song(String id) throws org.json.JSONException {
        JSONArray songs = catalog.getJSONArray("songs");
        for (int i = 0; i < songs.length(); i++) {
            if (songs.getJSONObject(i).getString("id").equals(id)) return songs.getJSONObject(i);
        }
        return null;
    }

    /** A song's fields as the catalogue gives them, its artwork a URL template on this server. */
    private JSONObject track(JSONObject song) throws org.json.JSONException {
        JSONObject track = new JSONObject(song.toString());
        track.remove("ttml");
        track.put("artwork", new JSONObject().put("url", artworkUrl(song)));
        return track;
    }

    private String artworkUrl(JSONObject song) {
        return baseUrl() + "art/" + song.optString("id") + "/{w}x{h}{c}.{f}";
    }

    private static Map<String, String> parse(String query) {
        Map<String, String> params = new HashMap<>();
        if (query == null) return params;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void sendBytes(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
