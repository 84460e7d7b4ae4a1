package com.jaltelor.jaltelor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Part of the back-end stand-in (see BackendStandIn): the paths the movie detail and player screen
 * calls, and the web pages its streams are read from, which can't be had here either.
 * <ul>
 * <li>/mdetail/: a catalogue movie's detail. Its stream is to be read from a source page (api_url),
 * and its cloud link (cflink) leads to a manifest.</li>
 * <li>/msrc_link/: the stream links found in a source page that the app sends.</li>
 * <li>/tbsource/: the manifest for what a cloud link answered.</li>
 * <li>/tt_detail_v1/ and /tt_own_link/: a series with its episodes, and an episode's own links
 * (b 720p, c 360p), for the series player.</li>
 * <li>/video_recommand/: the videos related to the one playing in the in-app YouTube player, the
 * catalogue's other songs.</li>
 * </ul>
 * The source pages and cloud links are served by a second small server on loopback, as text, the
 * way the sites behind them answer: /movie/&lt;id&gt;/ carries the movie's 720p and 360p links
 * Base64-encoded in its player script, /cloud/&lt;id&gt; names the movie. The same server holds
 * the streams these links name, /media/&lt;movie or episode id&gt;/&lt;file&gt; (media()).
 */
public class PlayerPaths {

    private static final Pattern SOURCE = Pattern.compile("\"([^\"]+)\",\"u\":\"([^\"]+)\"");
    /** The stream files that links name: 720p and 360p, a playlist (cloud link) and its segments. */
    private static final Pattern MEDIA = Pattern.compile("720p\\.mp4|360p\\.mp4|index\\.m3u8|[01]\\.ts");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-\\d*");
    /** The length of every stream file. */
    private static final int MEDIA_SIZE = 64 * 1024;

    private static HttpServer pages;
    private static String pagesAddress;

    /**
     * The answer for one request, or null for a path this class does not serve.
     */
    static JsonElement answer(String path, Map<String, String> p) {
        switch (path) {
            case "/mdetail/":
                return movieDetail(p.get("m_id"));
            case "/msrc_link/":
                return cloudLinks(p.get("info"));
            case "/tbsource/":
                return manifest(p.get("source"));
            case "/tt_detail_v1/":
                return seriesDetail(p.get("tt_id"));
            case "/tt_own_link/":
                return episodeLinks(p.get("tt_id"));
            case "/video_recommand/":
                return relatedVideos(p.get("youtube_id"));
            default:
                return null;
        }
    }

    private static JsonObject movieDetail(String id) {
        JsonObject movie = movie(id);
        if (movie == null) {
            return BackendStandIn.envelope(404, "no such movie: " + id, null);
        }
        String pages = pagesAddress();
        JsonObject data = new JsonObject();
        data.addProperty("title", movie.get("title").getAsString());
        data.addProperty("cover", System.getProperty(BackendStandIn.BACKEND_PROPERTY) + "/image/" + id + ".png");
        data.addProperty("rate", movie.get("rate").getAsString());
        data.addProperty("pub_date", movie.get("year").getAsString());
        data.addProperty("country", movie.get("country").getAsString());
        data.addProperty("tags", movie.get("genre").getAsString());
        data.addProperty("description", movie.get("desc").getAsString());
        data.addProperty("source", "m_123");
        data.addProperty("rq", "GET");
        data.addProperty("api_url", pages + "/movie/" + id + "/");
        data.add("m123_params", new JsonObject());
        // No page for the web player and no direct links: the stream is found in the source page.
        data.addProperty("mflx_rq", "GET");
        data.addProperty("mflx_url", "");
        data.addProperty("cflink", pages + "/cloud/" + id);
        data.addProperty("mflx_vid", "");
        data.addProperty("mflx_fast", "");
        data.addProperty("v_720p", "");
        data.addProperty("v_360p", "");
        data.addProperty("v_1080p", "");
        return BackendStandIn.envelope(200, "ok", data);
    }

    /**
     * Reads the labelled, Base64-encoded links out of a source page, as the back end's parser does.
     */
    private static JsonObject cloudLinks(String html) {
        JsonObject data = new JsonObject();
        String[][] keys = {{"Picasaweb 720p", "v_720p"}, {"Picasaweb 360p", "v_360p"}, {"Picasaweb 1080p", "v_1080p"},
                {"Picasaweb 720p #2", "v_720p_2"}, {"Picasaweb 360p #2", "v_360p_2"}, {"Picasaweb 1080p #2", "v_1080p_2"},
                {"HLS", "HLS"}, {"Hydrax", "Hydrax"}, {"Uptobox", "Uptobox"}};
        Matcher m = SOURCE.matcher(html == null ? "" : html);
        while (m.find()) {
            for (String[] key : keys) {
                if (key[0].equals(m.group(1))) {
                    data.addProperty(key[1], new String(Base64.getMimeDecoder().decode(m.group(2)), StandardCharsets.UTF_8));
                }
            }
        }
        if (data.size() == 0) {
            return BackendStandIn.envelope(400, "no links in the page", null);
        }
        return BackendStandIn.envelope(200, "ok", data);
    }

    /** source is what a cloud link answered: {"tmdb_id": id}. */
    private static JsonObject manifest(String source) {
        String id;
        try {
            id = JsonParser.parseString(source).getAsJsonObject().get("tmdb_id").getAsString();
        } catch (RuntimeException e) {
            return BackendStandIn.envelope(400, "not a cloud source", null);
        }
        if (movie(id) == null) {
            return BackendStandIn.envelope(404, "no such movie: " + id, null);
        }
        JsonObject data = new JsonObject();
        data.addProperty("manifest", pagesAddress() + "/media/" + id + "/index.m3u8");
        return BackendStandIn.envelope(200, "ok", data);
    }

    private static JsonObject seriesDetail(String id) {
        JsonObject series = BackendStandIn.find("tv", "id", id);
        if (series == null) {
            return BackendStandIn.envelope(404, "no such series: " + id, null);
        }
        JsonArray episodes = new JsonArray();
        for (JsonElement season : series.getAsJsonArray("seasons")) {
            for (JsonElement element : season.getAsJsonObject().getAsJsonArray("episodes")) {
                JsonObject episode = new JsonObject();
                episode.addProperty("id", element.getAsJsonObject().get("id").getAsString());
                episode.addProperty("title", season.getAsJsonObject().get("title").getAsString() + " - "
                        + element.getAsJsonObject().get("title").getAsString());
                episode.addProperty("order", episodes.size() + 1);
                episodes.add(episode);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", series.get("title").getAsString());
        data.addProperty("cover", System.getProperty(BackendStandIn.BACKEND_PROPERTY) + "/image/" + id + ".png");
        data.addProperty("rate", series.get("rate").getAsString());
        data.addProperty("description", series.get("desc").getAsString());
        data.addProperty("director", "");
        data.addProperty("writer", "");
        data.addProperty("stars", "");
        data.addProperty("country", series.get("country").getAsString());
        data.addProperty("tags", series.get("genre").getAsString());
        data.addProperty("pub_date", series.get("year").getAsString());
        data.addProperty("eps_cnts", episodes.size() + " episodes");
        data.add("serie_info", episodes);
        return BackendStandIn.envelope(200, "ok", data);
    }

    private static JsonObject episodeLinks(String episodeId) {
        if (episode(episodeId) == null) {
            return BackendStandIn.envelope(404, "no such episode: " + episodeId, null);
        }
        String media = pagesAddress() + "/media/" + episodeId + "/";
        JsonObject data = new JsonObject();
        data.addProperty("a", "");
        data.addProperty("b", media + "720p.mp4");
        data.addProperty("c", media + "360p.mp4");
        return BackendStandIn.envelope(200, "ok", data);
    }

    private static JsonObject relatedVideos(String youtubeId) {
        JsonArray list = new JsonArray();
        JsonArray songs = BackendStandIn.catalogue.getAsJsonArray("songs");
        for (int i = 0; i < songs.size(); i++) {
            JsonObject song = songs.get(i).getAsJsonObject();
            String yid = song.get("yid").getAsString();
            if (yid.equals(youtubeId)) {
                continue;
            }
            JsonObject video = new JsonObject();
            video.addProperty("video_id", i + 1);
            video.addProperty("youtube_id", yid);
            video.addProperty("name", song.get("name").getAsString() + " - " + song.get("artist").getAsString());
            video.addProperty("cover", System.getProperty(BackendStandIn.BACKEND_PROPERTY) + "/image/" + yid + ".png");
            video.addProperty("length", song.get("duration").getAsString());
            video.addProperty("type", 1);
            video.addProperty("browser_count", 0);
            list.add(video);
        }
        return BackendStandIn.envelope(200, "ok", list);
    }

    private static JsonObject movie(String id) {
        return BackendStandIn.find("movies", "id", id);
    }

    private static JsonObject episode(String id) {
        for (JsonObject series : BackendStandIn.objects("tv")) {
            for (JsonElement season : series.getAsJsonArray("seasons")) {
                for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    if (episode.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return episode.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** The address of the page server, started on a free loopback port when first needed. */
    static synchronized String pagesAddress() {
        if (pages == null) {
            try {
                pages = BackendStandIn.loopback(0, "page-stand-in");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            pages.createContext("/", PlayerPaths::page);
            pages.start();
            pagesAddress = "http://127.0.0.1:" + pages.getAddress().getPort();
        }
        return pagesAddress;
    }

    private static void page(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        if (parts.length == 4 && parts[1].equals("media") && MEDIA.matcher(parts[3]).matches()
                && (movie(parts[2]) != null || episode(parts[2]) != null)) {
            media(exchange, parts[2], parts[3]);
            return;
        }
        String body = null;
        String type = "text/html; charset=utf-8";
        if (parts.length == 3 && movie(parts[2]) != null) {
            String id = parts[2];
            if (parts[1].equals("movie")) {
                String media = pagesAddress + "/media/" + id + "/";
                JsonArray sources = new JsonArray();
                sources.add(source("Picasaweb 720p", media + "720p.mp4"));
                sources.add(source("Picasaweb 360p", media + "360p.mp4"));
                body = "<html><head><title>" + movie(id).get("title").getAsString() + "</title></head><body>"
                        + "<div id=\"player\"></div><script>var sources = " + sources + ";</script></body></html>";
            } else if (parts[1].equals("cloud")) {
                JsonObject answer = new JsonObject();
                answer.addProperty("tmdb_id", id);
                body = answer.toString();
                type = "text/plain; charset=utf-8";
            }
        }
        byte[] out = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * A stream file of a catalogue movie or episode: MEDIA_SIZE bytes, its own path over and over,
     * from the offset a Range asks for on; a playlist (.m3u8) names two such files as segments.
     */
    private static void media(HttpExchange exchange, String id, String name) throws IOException {
        byte[] body;
        if (name.endsWith(".m3u8")) {
            body = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10,\n0.ts\n#EXTINF:10,\n1.ts\n#EXT-X-ENDLIST\n"
                    .getBytes(StandardCharsets.UTF_8);
        } else {
            byte[] path = ("/media/" + id + "/" + name + "\n").getBytes(StandardCharsets.UTF_8);
            body = new byte[MEDIA_SIZE];
            for (int i = 0; i < body.length; i++) {
                body[i] = path[i % path.length];
            }
        }
        Matcher range = RANGE.matcher(String.valueOf(exchange.getRequestHeaders().getFirst("Range")));
        int from = range.matches() ? Integer.parseInt(range.group(1)) : 0;
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : "video/mp4");
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (from >= body.length) {
            exchange.sendResponseHeaders(416, -1);
            exchange.close();
            return;
        }
        if (range.matches()) {
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
        }
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(range.matches() ? 206 : 200, head ? -1 : body.length - from);
        try (OutputStream os = exchange.getResponseBody()) {
            if (!head) {
                os.write(body, from, body.length - from);
            }
        }
    }

    private static JsonObject source(String label, String url) {
        JsonObject source = new JsonObject();
        source.addProperty("label", label);
        source.addProperty("u", Base64.getEncoder().encodeToString(url.getBytes(StandardCharsets.UTF_8)));
        return source;
    }
}
