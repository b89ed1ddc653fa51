/*
 * Stand-in for the YouTube Data API v3, which can't be reached here: a small HTTP server on 127.0.0.1 that
 * answers search, playlists and playlistItems from its own data file of one channel's videos and playlists
 * (stubs/youtube.json, or the file that the system property youtube.data names).
 */
package youtube;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class YoutubeServer {

    private final JsonObject data;
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    private final HttpServer server;

    public YoutubeServer(int port) throws IOException {
        try (Reader reader = new FileReader(System.getProperty("youtube.data", "stubs/youtube.json"))) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        for (JsonElement video : data.getAsJsonArray("videos")) {
            videos.put(video.getAsJsonObject().get("id").getAsString(), video.getAsJsonObject());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                JsonArray items = answer(exchange.getRequestURI());
                if (items == null) {
                    exchange.sendResponseHeaders(404, -1);
                } else {
                    JsonObject response = new JsonObject();
                    response.add("items", items);
                    byte[] body = response.toString().getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", "application/json");
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                }
                exchange.close();
            }
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * Reads only playlistId, channelId and order. Unlike the YouTube Data API, it accepts a
     * request with any key or none, ignores maxResults and paging, and returns every match at
     * once.
     */
    private JsonArray answer(URI uri) {
        Map<String, String> query = new HashMap<>();
        for (String pair : String.valueOf(uri.getRawQuery()).split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
        String path = uri.getPath();
        JsonArray items = new JsonArray();
        if (path.equals("/playlistItems")) {
            for (JsonElement element : data.getAsJsonArray("playlists")) {
                JsonObject playlist = element.getAsJsonObject();
                JsonArray songs = playlist.getAsJsonArray("songs");
                // An unknown playlistId gives an empty items list here, whereas the real API
                // answers 404.
                if (!playlist.get("id").getAsString().equals(query.get("playlistId"))) {
                    continue;
                }
                for (int position = 0; position < songs.size(); position++) {
                    JsonObject snippet = snippet(videos.get(songs.get(position).getAsString()));
                    snippet.add("playlistId", playlist.get("id"));
                    snippet.addProperty("position", position);
                    JsonObject resourceId = new JsonObject();
                    resourceId.add("videoId", songs.get(position));
                    snippet.add("resourceId", resourceId);
                    items.add(item(new JsonPrimitive(playlist.get("id").getAsString() + position), snippet));
                }
            }
        } else if (!path.equals("/search") && !path.equals("/playlists")) {
            return null;
        } else if (!data.get("channelId").getAsString().equals(query.get("channelId"))) {
            return items;
        } else if (path.equals("/search")) {
            List<JsonObject> found = new ArrayList<>(videos.values());
            // Without order=date, results keep the data file's order; the real API defaults to
            // relevance.
            if ("date".equals(query.get("order"))) {
                found.sort(Comparator.comparing((JsonObject video) -> video.get("publishedAt").getAsString()).reversed());
            }
            for (JsonObject video : found) {
                JsonObject id = new JsonObject();
                id.add("videoId", video.get("id"));
                items.add(item(id, snippet(video)));
            }
        } else {
            for (JsonElement element : data.getAsJsonArray("playlists")) {
                JsonObject playlist = element.getAsJsonObject();
                JsonObject snippet = snippet(playlist);
                snippet.remove("songs");
                JsonObject item = item(playlist.get("id"), snippet);
                JsonObject details = new JsonObject();
                details.addProperty("itemCount", playlist.getAsJsonArray("songs").size());
                item.add("contentDetails", details);
                items.add(item);
            }
        }
        return items;
    }

    /* A resource's snippet: its fields but the id, and thumbnails served here. */
    private JsonObject snippet(JsonObject resource) {
        JsonObject snippet = resource.deepCopy();
        snippet.remove("id");
        JsonObject thumbnail = new JsonObject();
        // Thumbnail URLs point at this server, whose handler answers their path with 404, unlike
        // YouTube's image URLs.
        thumbnail.addProperty("url", url() + "thumbnails/" + resource.get("id").getAsString() + ".jpg");
        JsonObject thumbnails = new JsonObject();
        thumbnails.add("medium", thumbnail);
        thumbnails.add("high", thumbnail);
        snippet.add("thumbnails", thumbnails);
        return snippet;
    }

    private static JsonObject item(JsonElement id, JsonObject snippet) {
        JsonObject item = new JsonObject();
        item.add("id", id);
        item.add("snippet", snippet);
        return item;
    }
}
