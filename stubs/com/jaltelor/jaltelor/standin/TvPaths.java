package com.jaltelor.jaltelor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Part of the back-end stand-in (see BackendStandIn): the paths of the TV show screens, computed
 * from the catalogue's TV shows with their seasons and episodes, and the web pages the app reads
 * a show's seasons and a season's episodes from, which can't be had here either.
 * <ul>
 * <li>/myf_ttdetail/: a show's detail, its seasons (ssn_list) and its page (source_link).</li>
 * <li>/mflx_eps2/: the episodes found in the season page the app sends (season_eps).</li>
 * <li>/ssn_detail/: a season's episodes, for the download screen; each one's number is its id,
 * which a single episode's download asks its links by.</li>
 * <li>/tt_own_link/: PlayerPaths' answer, with its links also under the names the episode player
 * and the download engine read (v_720p, v_360p, v_1080p; mflx_vid, a direct link). An episode
 * whose host is down for a quality (its "down" field) gets that link on the page server, which
 * drops the request unanswered.</li>
 * <li>/video_subtitle/: an English subtitle for each episode, zipped on the page server.</li>
 * </ul>
 * The pages are served by a small server on loopback, as the site behind them answers:
 * /tv/&lt;id&gt;/ lists the show's seasons, /season/&lt;season id&gt; a season's episodes,
 * /watch/&lt;episode id&gt;/ holds an episode's stream, /subtitle/&lt;episode id&gt;.zip its
 * subtitle. The app finds seasons with the remote config's rules (parseRules(), sent with the
 * movie switch of /maininfo_content/), which also point season_api at this server.
 * <p>
 * A show's kind (its "kind" field, the lists' M_type) tells which screen a tap opens: "tt_mflx"
 * the detail with its seasons, "m_123" the series player.
 */
public class TvPaths {

    private static final Pattern EPISODE = Pattern.compile("class=\"eps-item\" data-id=\"([^\"]+)\" title=\"([^\"]+)\"");

    private static HttpServer pages;
    private static String pagesAddress;
    private static JsonObject catalogue;

    /**
     * The answer for one request, or null for a path this class does not serve.
     */
    static JsonElement answer(String path, Map<String, String> p) {
        switch (path) {
            case "/myf_ttdetail/":
                return showDetail(p.get("tvid"));
            case "/mflx_eps2/":
                return episodesOfPage(p.get("season_eps"));
            case "/ssn_detail/":
                return seasonEpisodes(p.get("ssn_id"));
            case "/tt_own_link/":
                return ownLinks(path, p);
            case "/video_subtitle/":
                return subtitles(p.get("v_id"));
            default:
                return null;
        }
    }

    /**
     * The rules the TV detail screen reads a show's page with: group 1 of season_id is a season's
     * id, of season_title its title; season_api + a season's id is the page of its episodes.
     */
    static JsonObject parseRules() {
        JsonObject rules = new JsonObject();
        rules.addProperty("season_id", "class=\"ss-item\" data-id=\"([^\"]+)\"");
        rules.addProperty("season_title", "class=\"ss-item\" data-id=\"[^\"]+\">([^<]+)<");
        rules.addProperty("season_api", pagesAddress() + "/season/");
        return rules;
    }

    private static JsonObject showDetail(String id) {
        JsonObject show = show(id);
        if (show == null) {
            return BackendStandIn.envelope(404, "no such show: " + id, null);
        }
        JsonArray seasons = new JsonArray();
        for (JsonElement element : show.getAsJsonArray("seasons")) {
            JsonObject season = new JsonObject();
            season.addProperty("id", element.getAsJsonObject().get("id").getAsString());
            season.addProperty("title", element.getAsJsonObject().get("title").getAsString());
            seasons.add(season);
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", show.get("title").getAsString());
        data.addProperty("cover", System.getProperty(BackendStandIn.BACKEND_PROPERTY) + "/image/" + id + ".png");
        data.addProperty("rate", show.get("rate").getAsString());
        data.addProperty("description", show.get("desc").getAsString());
        data.addProperty("stars", "");
        data.addProperty("country", show.get("country").getAsString());
        data.addProperty("tags", show.get("genre").getAsString());
        data.addProperty("pub_date", show.get("year").getAsString());
        data.addProperty("source", kind(show));
        data.addProperty("source_link", pagesAddress() + "/tv/" + id + "/");
        data.add("casts", new JsonArray());
        data.add("ssn_list", seasons);
        return BackendStandIn.envelope(200, "ok", data);
    }

    /** The kind of a show: "tt_mflx" unless its catalogue entry names another. */
    static String kind(JsonObject show) {
        return show.has("kind") ? show.get("kind").getAsString() : "tt_mflx";
    }

    /** Reads the episodes out of a season page, as the back end's parser does. */
    private static JsonObject episodesOfPage(String html) {
        JsonArray list = new JsonArray();
        Matcher m = EPISODE.matcher(html == null ? "" : html);
        while (m.find()) {
            JsonObject episode = new JsonObject();
            episode.addProperty("sid", m.group(1));
            episode.addProperty("title", m.group(2));
            episode.addProperty("slink", pagesAddress() + "/watch/" + m.group(1) + "/");
            list.add(episode);
        }
        return BackendStandIn.envelope(200, "ok", list);
    }

    private static JsonObject seasonEpisodes(String seasonId) {
        JsonObject season = season(seasonId);
        if (season == null) {
            return BackendStandIn.envelope(404, "no such season: " + seasonId, null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : season.getAsJsonArray("episodes")) {
            JsonObject episode = new JsonObject();
            episode.addProperty("id", element.getAsJsonObject().get("id").getAsString());
            episode.addProperty("title", element.getAsJsonObject().get("title").getAsString());
            episode.addProperty("number", element.getAsJsonObject().get("id").getAsString());
            list.add(episode);
        }
        JsonObject data = new JsonObject();
        data.add("eps_list", list);
        return BackendStandIn.envelope(200, "ok", data);
    }

    private static JsonElement ownLinks(String path, Map<String, String> p) {
        JsonElement answer = PlayerPaths.answer(path, p);
        if (answer != null && answer.getAsJsonObject().has("data")) {
            JsonObject data = answer.getAsJsonObject().getAsJsonObject("data");
            JsonObject episode = episode(p.get("tt_id"));
            if (episode.has("down")) {
                String quality = episode.get("down").getAsString();
                data.addProperty(quality.equals("1080p") ? "a" : quality.equals("720p") ? "b" : "c",
                        pagesAddress() + "/media/" + p.get("tt_id") + "/" + quality + ".mp4");
            }
            data.addProperty("v_720p", data.get("b").getAsString());
            data.addProperty("v_360p", data.get("c").getAsString());
            data.addProperty("v_1080p", data.get("a").getAsString());
            data.addProperty("mflx_vid", data.get("b").getAsString());
        }
        return answer;
    }

    /** One subtitle, English (a: its code, b: its zip), for an episode of the catalogue. */
    private static JsonObject subtitles(String episodeId) {
        JsonArray list = new JsonArray();
        if (episode(episodeId) != null) {
            JsonObject item = new JsonObject();
            item.addProperty("a", "en");
            item.addProperty("b", pagesAddress() + "/subtitle/" + episodeId + ".zip");
            item.addProperty("d", 1);
            item.addProperty("e", 0);
            item.addProperty("name", "English");
            item.addProperty("language", "en");
            item.addProperty("displayName", "English");
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("a", list);
        return BackendStandIn.envelope(200, "ok", data);
    }

    private static JsonObject show(String id) {
        for (JsonElement element : catalogue().getAsJsonArray("tv")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The show a season or episode id belongs to. */
    private static JsonObject showOf(String seasonOrEpisodeId) {
        for (JsonElement element : catalogue().getAsJsonArray("tv")) {
            for (JsonElement season : element.getAsJsonObject().getAsJsonArray("seasons")) {
                if (season.getAsJsonObject().get("id").getAsString().equals(seasonOrEpisodeId)) {
                    return element.getAsJsonObject();
                }
                for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    if (episode.getAsJsonObject().get("id").getAsString().equals(seasonOrEpisodeId)) {
                        return element.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static JsonObject season(String id) {
        JsonObject show = showOf(id);
        if (show != null) {
            for (JsonElement season : show.getAsJsonArray("seasons")) {
                if (season.getAsJsonObject().get("id").getAsString().equals(id)) {
                    return season.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static JsonObject episode(String id) {
        JsonObject show = showOf(id);
        if (show != null) {
            for (JsonElement season : show.getAsJsonArray("seasons")) {
                for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    if (episode.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return episode.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    private static synchronized JsonObject catalogue() {
        if (catalogue == null) {
            try {
                InputStream in = TvPaths.class.getResourceAsStream("catalogue.json");
                if (in == null) {
                    in = new FileInputStream(new File("stubs/com/jaltelor/jaltelor/standin/catalogue.json"));
                }
                try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    catalogue = JsonParser.parseReader(reader).getAsJsonObject();
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return catalogue;
    }

    /** The address of the page server, started on a free loopback port when first needed. */
    private static synchronized String pagesAddress() {
        if (pages == null) {
            try {
                pages = BackendStandIn.loopback(0, "tv-page-stand-in");
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            pages.createContext("/", TvPaths::page);
            pages.start();
            pagesAddress = "http://127.0.0.1:" + pages.getAddress().getPort();
        }
        return pagesAddress;
    }

    private static void page(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        String id = parts.length >= 3 ? parts[2] : "";
        byte[] body = null;
        String type = "text/html; charset=utf-8";
        if (parts.length == 4 && parts[1].equals("media") && episode(id) != null && episode(id).has("down")
                && parts[3].equals(episode(id).get("down").getAsString() + ".mp4")) {
            exchange.close();
            return;
        }
        if (parts.length >= 3 && parts[1].equals("tv") && show(id) != null) {
            StringBuilder html = new StringBuilder("<html><head><title>" + show(id).get("title").getAsString()
                    + "</title></head><body><div class=\"seasons\">");
            for (JsonElement season : show(id).getAsJsonArray("seasons")) {
                html.append("<a class=\"ss-item\" data-id=\"").append(season.getAsJsonObject().get("id").getAsString())
                        .append("\">").append(season.getAsJsonObject().get("title").getAsString()).append("</a>");
            }
            body = html.append("</div></body></html>").toString().getBytes(StandardCharsets.UTF_8);
        } else if (parts.length >= 3 && parts[1].equals("season") && season(id) != null) {
            StringBuilder html = new StringBuilder("<ul class=\"episodes\">");
            int number = 1;
            for (JsonElement episode : season(id).getAsJsonArray("episodes")) {
                html.append("<li><a class=\"eps-item\" data-id=\"").append(episode.getAsJsonObject().get("id").getAsString())
                        .append("\" title=\"Episode ").append(number++).append(": ")
                        .append(episode.getAsJsonObject().get("title").getAsString()).append("\">")
                        .append(episode.getAsJsonObject().get("title").getAsString()).append("</a></li>");
            }
            body = html.append("</ul>").toString().getBytes(StandardCharsets.UTF_8);
        } else if (parts.length >= 3 && parts[1].equals("watch") && episode(id) != null) {
            body = ("<html><body><video src=\"" + PlayerPaths.pagesAddress() + "/media/" + id + "/720p.mp4\"></video></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        } else if (parts.length >= 3 && parts[1].equals("subtitle") && id.endsWith(".zip")
                && episode(id.substring(0, id.length() - 4)) != null) {
            String episodeId = id.substring(0, id.length() - 4);
            body = subtitleZip(showOf(episodeId).get("id").getAsString(), episode(episodeId).get("title").getAsString());
            type = "application/zip";
        }
        byte[] out = body == null ? "not found".getBytes(StandardCharsets.UTF_8) : body;
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** The zip the player unpacks: tv.&lt;show id&gt;.en.srt, two cues naming the episode. */
    private static byte[] subtitleZip(String showId, String title) throws IOException {
        String srt = "1\n00:00:00,000 --> 00:00:03,000\n" + title + "\n\n2\n00:00:03,500 --> 00:00:06,000\n(end of the first scene)\n";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("tv." + showId + ".en.srt"));
            zip.write(srt.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
