package com.jaltelor.jaltelor.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's back end, which can't be had here: the hosts behind
 * app.api.request.HttpHelper (xUtils requests), app.billing.ApiService (the server and data
 * hosts, data points included) and com.music.yizuu.data.newnet.ApiService. A small HTTP server on
 * loopback that answers the paths the app's built jobs call, in the JSON shapes its beans parse,
 * computed from each request and from the catalogue shipped beside this file (catalogue.json).
 * What clients post (data points, favourites) is kept in memory and read back.
 * <p>
 * start(port) sets the app's one back-end setting, the system property "backend.url", to this
 * server's address; main() does the same for a run started by hand.
 */
public class BackendStandIn {

    public static final String BACKEND_PROPERTY = "backend.url";

    /** What remote config says when a switch is on; anything else means off. */
    static final String SWITCH_ON = "15712*174";

    private static HttpServer server;
    private static String address;
    private static JsonObject catalogue;
    private static final Map<String, List<Map<String, String>>> received = new HashMap<>();
    /** user id to the ids of the videos it marked as favourite, in the order marked. */
    private static final Map<String, List<String>> favouriteVideos = new HashMap<>();
    private static final Gson gson = new Gson();

    /**
     * Starts the server on loopback (port 0 picks a free one), points the back-end setting at it
     * and returns its address, for example "http://127.0.0.1:8080". A second call returns the
     * running server's address.
     */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            catalogue = loadCatalogue();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", BackendStandIn::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "backend-stand-in");
                thread.setDaemon(true);
                return thread;
            }));
            server.start();
            address = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        System.setProperty(BACKEND_PROPERTY, address);
        return address;
    }

    /**
     * Starts the server where the setting already points (a test run may name the address before
     * any class reads it), or on a free port that the setting then names.
     */
    public static synchronized String start() throws IOException {
        String url = System.getProperty(BACKEND_PROPERTY);
        int port = url == null || url.trim().isEmpty() ? 0 : java.net.URI.create(url.trim()).getPort();
        return start(Math.max(port, 0));
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /**
     * The parameters of every request received on path (for example "/datapoint"), oldest first.
     */
    public static List<Map<String, String>> received(String path) {
        synchronized (received) {
            List<Map<String, String>> list = received.get(path);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    /**
     * Switches remote config between "download" (the normal app) and "review" mode.
     */
    public static synchronized void setMode(String mode) {
        catalogue.getAsJsonObject("config").addProperty("mode", mode);
    }

    /**
     * java BackendStandIn [port] [review]: starts the server (port 8080 unless given) and prints
     * its address for -Dbackend.url.
     */
    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        if (args.length > 1) {
            setMode(args[1]);
        }
        System.out.println("back-end stand-in at " + url + " (-D" + BACKEND_PROPERTY + "=" + url + ")");
    }

    private static JsonObject loadCatalogue() throws IOException {
        InputStream in = BackendStandIn.class.getResourceAsStream("catalogue.json");
        if (in == null) {
            // stubs/ is a source folder; run from the project, the catalogue is read where it lies.
            in = new FileInputStream(new File("stubs/com/jaltelor/jaltelor/standin/catalogue.json"));
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), "UTF-8").trim();
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (contentType == null || contentType.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        synchronized (received) {
            List<Map<String, String>> list = received.get(path);
            if (list == null) {
                list = new ArrayList<>();
                received.put(path, list);
            }
            list.add(params);
        }
        int code = 200;
        JsonElement answer;
        try {
            answer = answer(path, params);
            if (answer == null) {
                code = 404;
                answer = envelope(404, "no such path: " + path, null);
            }
        } catch (RuntimeException e) {
            code = 400;
            answer = envelope(400, String.valueOf(e.getMessage()), null);
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * The answer for one request, or null for a path this stand-in does not serve.
     */
    static JsonElement answer(String path, Map<String, String> p) {
        switch (path) {
            case "/datapoint":
                return new JsonPrimitive("ok");
            case "/maininfo_content/":
                return mainInfoContent();
            case "/discovery_page_2/":
                return discoveryPage();
            case "/own_s3_bkup/":
                return shareLinks(p.get("yids"));
            case "/recommand_show_detail/":
                return envelope(200, "ok", recommendedPlaylists(intParam(p, "page", 1), intParam(p, "page_size", 10)));
            case "/video_fav_operation/":
                return favouriteOperation(p.get("user_id"), p.get("vid"), intParam(p, "flag", 1));
            case "/video_fav_list/":
                return favouriteList(p.get("user_id"));
            case "/m_tab_flex_180/":
                return movieTabs();
            case "/t_tab_flex/":
                return tvTabs();
            case "/feature_flex_180/":
            case "/mfeature_sp_3/":
                return featureSet(objects("movies"), "mtype", intParam(p, "page", 1));
            case "/feature_flex_t/":
                return featureSet(objects("tv"), "ttype", intParam(p, "page", 1));
            case "/show_mlist_more/":
            case "/show_trending_more/":
            case "/show_ytlist_more/":
                return showList("movies", objects("movies"), p);
            case "/show_ttlist_more/":
                return showList("movies", objects("tv"), p);
            case "/show_star_list/":
                return showList("movies", objects("movies"), p);
            case "/show_star_list_more/":
                return showList("starMovies", objects("movies"), p);
            case "/mtv_filter/":
            case "/mmainpage_filter/":
                return filtered(p);
            case "/trailer_trending/":
                return trailers(intParam(p, "page", 1), intParam(p, "page_size", 10));
            case "/hot_word/":
                return hotWords();
            case "/discovery_tab/":
                return discoveryTab();
            case "/notices_list/":
                // The catalogue holds no notices, so there is nothing newer than last_timestamp.
                return envelope(200, "ok", new JsonArray());
            case "/unshelf_guide/":
                return envelope(200, "ok", new JsonArray());
            case "/lock_screen_ads_probability/":
            case "/ad_strategy/":
                return adConfig(path);
            case "/take_part_info/":
                return shareInfo();
            case "/multi_lang_text/":
                return languageTable();
            default:
                return null;
        }
    }

    /**
     * The app's language table (wwbtech_LanguageStringBean): the catalogue's "strings", which it
     * doesn't ship, so the table is empty and the app falls back on its own texts.
     */
    private static JsonObject languageTable() {
        JsonObject data = new JsonObject();
        JsonElement strings = catalogue.get("strings");
        data.add("strings", strings != null ? strings : new JsonObject());
        JsonObject table = new JsonObject();
        table.add("data", data);
        return table;
    }

    private static JsonObject hotWords() {
        JsonArray list = new JsonArray();
        for (JsonElement word : catalogue.getAsJsonArray("hotWords")) {
            JsonObject item = new JsonObject();
            item.addProperty("word", word.getAsString());
            list.add(item);
        }
        return envelope(200, "ok", list);
    }

    /**
     * The music discovery page: the playlists grouped by tag, and the songs as trending searches.
     */
    private static JsonObject discoveryTab() {
        Map<String, JsonArray> byTag = new LinkedHashMap<>();
        for (JsonObject playlist : objects("playlists")) {
            String tag = playlist.get("tag").getAsString();
            if (!byTag.containsKey(tag)) {
                byTag.put(tag, new JsonArray());
            }
            JsonObject item = new JsonObject();
            String id = playlist.get("id").getAsString();
            item.addProperty("playlist_id", id);
            item.addProperty("playlist_name", playlist.get("name").getAsString());
            item.addProperty("playlist_cover", image(id));
            byTag.get(tag).add(item);
        }
        JsonArray tags = new JsonArray();
        for (Map.Entry<String, JsonArray> entry : byTag.entrySet()) {
            JsonObject tag = new JsonObject();
            tag.addProperty("tag_id", entry.getKey().toLowerCase());
            tag.addProperty("tag_name", entry.getKey());
            tag.add("playlists", entry.getValue());
            tags.add(tag);
        }
        JsonArray trending = new JsonArray();
        for (JsonObject song : objects("songs")) {
            JsonObject item = new JsonObject();
            String yid = song.get("yid").getAsString();
            item.addProperty("key_word", song.get("name").getAsString());
            item.addProperty("title", song.get("name").getAsString() + " - " + song.get("artist").getAsString());
            item.addProperty("yid", yid);
            item.addProperty("cover", image(yid));
            trending.add(item);
        }
        JsonObject answer = envelope(200, "ok", tags);
        answer.add("trending_search", trending);
        return answer;
    }

    /**
     * Ad settings: no ads are served here, so every probability and interval is 0.
     */
    private static JsonObject adConfig(String path) {
        if (path.equals("/lock_screen_ads_probability/")) {
            JsonObject item = new JsonObject();
            item.addProperty("probability", 0);
            JsonArray list = new JsonArray();
            list.add(item);
            return envelope(200, "ok", list);
        }
        JsonObject data = new JsonObject();
        data.addProperty("initjs", "");
        data.addProperty("brand_ad", 0);
        data.addProperty("xcd_availble", 0);
        data.addProperty("banner_ad_secs", 0);
        data.addProperty("mreward", 0);
        data.addProperty("mbanner_secs", 0);
        data.addProperty("hje_ad", 0);
        data.addProperty("inter_screen_ad_secs", 0);
        return envelope(200, "ok", data);
    }

    /**
     * What the share dialog shows: a link to the app's page here.
     */
    private static JsonObject shareInfo() {
        JsonObject data = new JsonObject();
        data.addProperty("title", "Share the app");
        data.addProperty("description", objects("movies").size() + " movies, " + objects("tv").size()
                + " shows and " + objects("songs").size() + " songs to try");
        data.addProperty("link", address + "/share/");
        data.addProperty("copyLink", address + "/share/");
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "200");
        answer.addProperty("msg", "ok");
        answer.add("data", data);
        return answer;
    }

    /**
     * The movie home's tabs: featured first, so its sections come along as default_set.
     */
    private static JsonObject movieTabs() {
        JsonArray tabs = new JsonArray();
        tabs.add(tab("Featured", "3", null));
        tabs.add(tab("Filter", "1", null));
        tabs.add(tab("Stars", "6", null));
        tabs.add(tab("Trailers", "7", null));
        JsonObject data = new JsonObject();
        data.addProperty("type", "3");
        data.addProperty("defaultType", "3");
        data.add("tabs", tabs);
        data.addProperty("guideType", "0");
        data.add("default_set", featureSet(objects("movies"), "mtype", 1));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /**
     * The TV home's tabs. The TV tab reads each tab's title and style; "id" is the path a common
     * tab loads.
     */
    private static JsonObject tvTabs() {
        JsonArray tabs = new JsonArray();
        tabs.add(tab("Featured", "4", null));
        tabs.add(tab("Filter", "2", null));
        tabs.add(tab("Trailers", "7", null));
        JsonObject data = new JsonObject();
        data.addProperty("type", "3");
        data.addProperty("defaultType", "3");
        data.add("tabs", tabs);
        data.addProperty("guideType", "0");
        data.add("default_set", featureSet(objects("tv"), "ttype", 1));
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static JsonObject tab(String name, String type, String path) {
        JsonObject tab = new JsonObject();
        tab.addProperty("id", path == null ? type : path);
        tab.addProperty("name", name);
        tab.addProperty("title", name);
        tab.addProperty("type", type);
        tab.addProperty("style", type);
        if (path != null) {
            tab.addProperty("extra", path);
        }
        return tab;
    }

    /**
     * Featured sections: one per genre, each holding that genre's titles, newest first; the
     * genres also come as shortcuts. There is one page only; later pages are empty.
     */
    private static JsonObject featureSet(List<JsonObject> titles, String infoType, int page) {
        JsonArray sections = new JsonArray();
        if (page == 1) {
            for (JsonElement genre : catalogue.getAsJsonArray("genres")) {
                JsonArray items = new JsonArray();
                for (JsonObject title : titles) {
                    if (title.get("genre").getAsString().equals(genre.getAsString())) {
                        items.add(featureItem(title));
                    }
                }
                if (items.size() == 0) {
                    continue;
                }
                JsonObject section = new JsonObject();
                section.addProperty("name", genre.getAsString());
                section.addProperty("secname", genre.getAsString().toLowerCase());
                section.addProperty("playlist_key", genre.getAsString().toLowerCase());
                section.addProperty("info_type", infoType);
                section.addProperty("data_type", "1");
                section.addProperty("display_type", "1");
                section.addProperty("moreflag", "0");
                section.addProperty("total", String.valueOf(items.size()));
                section.add("data", items);
                sections.add(section);
            }
        }
        JsonArray shortcuts = new JsonArray();
        for (JsonElement genre : catalogue.getAsJsonArray("genres")) {
            JsonObject shortcut = new JsonObject();
            shortcut.addProperty("name", genre.getAsString());
            shortcut.addProperty("val", genre.getAsString());
            shortcut.addProperty("type", "genre");
            shortcut.addProperty("order", String.valueOf(shortcuts.size() + 1));
            shortcuts.add(shortcut);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", sections);
        answer.add("shortcut", shortcuts);
        return answer;
    }

    private static JsonObject featureItem(JsonObject title) {
        JsonObject item = new JsonObject();
        String id = title.get("id").getAsString();
        item.addProperty("id", id);
        item.addProperty("name", title.get("title").getAsString());
        item.addProperty("cover", image(id));
        item.addProperty("desc", title.get("desc").getAsString());
        item.addProperty("new_conf_rate", title.get("rate").getAsString());
        item.addProperty("new_conf_pub", title.get("year").getAsString());
        return item;
    }

    /**
     * A "see more" page of a list: the titles of the list's genre (its id, as sent in
     * mlist_id/slist_id/tvlist_id; all titles for an unknown id), after the filter_no already
     * shown.
     */
    private static JsonObject showList(String key, List<JsonObject> titles, Map<String, String> p) {
        String id = p.containsKey("mlist_id") ? p.get("mlist_id")
                : p.containsKey("slist_id") ? p.get("slist_id")
                : p.containsKey("tvlist_id") ? p.get("tvlist_id") : p.get("id");
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject title : titles) {
            if (id == null || !catalogueHasGenre(id) || title.get("genre").getAsString().equalsIgnoreCase(id)) {
                chosen.add(title);
            }
        }
        int shown = intParam(p, "filter_no", 0);
        List<JsonObject> rest = chosen.subList(Math.min(shown, chosen.size()), chosen.size());
        JsonArray list = new JsonArray();
        for (JsonObject title : page(rest, intParam(p, "page", 1), intParam(p, "page_size", 9))) {
            list.add(movieItem(title));
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.add(key, list);
        data.addProperty("total", chosen.size());
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("message", "ok");
        answer.add("data", data);
        return answer;
    }

    private static boolean catalogueHasGenre(String id) {
        for (JsonElement genre : catalogue.getAsJsonArray("genres")) {
            if (genre.getAsString().equalsIgnoreCase(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The filter screen: movies (type 1) or TV shows (type 2) of the chosen genre and country
     * ("" or "0" for any), best rated first (orderby "2": newest first), one page of them.
     */
    private static JsonObject filtered(Map<String, String> p) {
        boolean tv = "2".equals(p.get("type"));
        String genre = p.get("genre");
        String country = p.get("cntyno");
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject title : objects(tv ? "tv" : "movies")) {
            if (matches(genre, title.get("genre").getAsString()) && matches(country, title.get("country").getAsString())) {
                chosen.add(title);
            }
        }
        if ("2".equals(p.get("orderby"))) {
            Collections.sort(chosen, (a, b) -> b.get("year").getAsString().compareTo(a.get("year").getAsString()));
        } else {
            Collections.sort(chosen, (a, b) -> Double.compare(b.get("rate").getAsDouble(), a.get("rate").getAsDouble()));
        }
        JsonArray list = new JsonArray();
        for (JsonObject title : page(chosen, intParam(p, "page", 1), intParam(p, "page_size", 12))) {
            JsonObject item = new JsonObject();
            String id = title.get("id").getAsString();
            item.addProperty("id", id);
            item.addProperty("title", title.get("title").getAsString());
            item.addProperty("name", title.get("title").getAsString());
            item.addProperty("cover", image(id));
            item.addProperty("rate", title.get("rate").getAsString());
            item.addProperty("info", title.get("year").getAsString() + " " + title.get("country").getAsString());
            item.addProperty("category", title.get("genre").getAsString());
            item.addProperty("type", tv ? 2 : 1);
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("data_type", tv ? "2" : "1");
        data.add("minfo", list);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || "0".equals(wanted) || wanted.equalsIgnoreCase(value);
    }

    /**
     * One page of trailers: one per movie, newest first.
     */
    private static JsonObject trailers(int page, int pageSize) {
        List<JsonObject> movies = objects("movies");
        Collections.sort(movies, (a, b) -> b.get("year").getAsString().compareTo(a.get("year").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject movie : page(movies, page, pageSize)) {
            JsonObject item = new JsonObject();
            String id = movie.get("id").getAsString();
            item.addProperty("id", id);
            item.addProperty("name", movie.get("title").getAsString());
            item.addProperty("title", movie.get("title").getAsString() + " - trailer");
            item.addProperty("videoId", "trailer_" + id);
            item.addProperty("imageUrl", image(id));
            item.addProperty("viewCount", String.valueOf(Math.round(movie.get("rate").getAsDouble() * 1000)));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /**
     * Remote config. Download mode turns the download, movie and webview switches on; review mode
     * leaves them off, so the app shows its review screens.
     */
    private static JsonObject mainInfoContent() {
        JsonObject config = catalogue.getAsJsonObject("config");
        String on = "download".equals(config.get("mode").getAsString()) ? SWITCH_ON : "0";
        JsonObject data = new JsonObject();
        data.addProperty("adTime", config.get("adTime").getAsString());
        data.addProperty("adTimeValue", config.get("adTimeValue").getAsInt());
        data.add("adSwitch", value(on));
        data.add("webviewSwitch", value(on));
        JsonObject movieSwitch = new JsonObject();
        movieSwitch.addProperty("resolution", on);
        movieSwitch.addProperty("resolutionTmp", on);
        movieSwitch.addProperty("mtt", on);
        data.add("movieSwitch", movieSwitch);
        JsonObject resolution = new JsonObject();
        resolution.addProperty("resolution", on);
        JsonArray list = new JsonArray();
        list.add(resolution);
        JsonObject download = new JsonObject();
        download.add("list", list);
        data.add("download", download);
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("message", "ok");
        answer.add("data", data);
        return answer;
    }

    /**
     * The explore page: newest and best rated movies, the genres, and the TV shows as albums.
     */
    private static JsonObject discoveryPage() {
        List<JsonObject> movies = objects("movies");
        List<JsonObject> newest = new ArrayList<>(movies);
        Collections.sort(newest, (a, b) -> b.get("year").getAsString().compareTo(a.get("year").getAsString()));
        List<JsonObject> best = new ArrayList<>(movies);
        Collections.sort(best, (a, b) -> Double.compare(b.get("rate").getAsDouble(), a.get("rate").getAsDouble()));
        JsonObject sections = new JsonObject();
        sections.add("newMovies", chartMovies("New movies", newest));
        sections.add("featuredMovies", chartMovies("Best rated", best));
        JsonObject genre = new JsonObject();
        genre.addProperty("title", "Genres");
        genre.add("genres", catalogue.get("genres"));
        sections.add("genre", genre);
        sections.add("newSeries", series("New series", objects("tv")));
        sections.add("featuredSeries", series("Featured series", objects("tv")));
        JsonObject answer = new JsonObject();
        answer.addProperty("chartName", "explore");
        answer.addProperty("chartTitle", "Explore");
        answer.add("chartData", sections);
        return answer;
    }

    private static JsonObject chartMovies(String title, List<JsonObject> movies) {
        JsonObject section = new JsonObject();
        section.addProperty("title", title);
        section.addProperty("subtitle", movies.size() + " titles");
        section.addProperty("link", address + "/movies/");
        JsonArray list = new JsonArray();
        for (JsonObject movie : movies) {
            list.add(movieItem(movie));
        }
        section.add("movies", list);
        return section;
    }

    private static JsonObject series(String title, List<JsonObject> shows) {
        JsonObject section = new JsonObject();
        section.addProperty("title", title);
        JsonArray albums = new JsonArray();
        for (JsonObject show : shows) {
            JsonObject album = new JsonObject();
            album.addProperty("albumId", show.get("id").getAsString());
            album.addProperty("albumImage", image(show.get("id").getAsString()));
            album.addProperty("albumCover", image(show.get("id").getAsString()));
            album.addProperty("albumUrl", address + "/tv/" + show.get("id").getAsString());
            albums.add(album);
        }
        section.add("albums", albums);
        return section;
    }

    /** One movie as the lists show it. */
    private static JsonObject movieItem(JsonObject movie) {
        JsonObject item = new JsonObject();
        String id = movie.get("id").getAsString();
        item.addProperty("id", id);
        item.addProperty("title", movie.get("title").getAsString());
        item.addProperty("cover", image(id));
        item.addProperty("rate", movie.get("rate").getAsString());
        item.addProperty("pub_date", movie.get("year").getAsString());
        item.addProperty("tags", movie.get("genre").getAsString());
        item.addProperty("country", movie.get("country").getAsString());
        return item;
    }

    /**
     * The links a song can be fetched from when the app can't resolve it itself: one group for its
     * audio and one for its video, each pointing at this server. An unknown id gets no groups.
     */
    private static JsonObject shareLinks(String yids) {
        if (yids == null) {
            throw new IllegalArgumentException("yids is missing");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", yids);
        JsonArray groups = new JsonArray();
        JsonObject song = find("songs", "yid", yids);
        if (song != null) {
            answer.addProperty("name", song.get("name").getAsString());
            groups.add(linkGroup("audio", "m4a", "128k", address + "/media/" + yids + ".m4a"));
            groups.add(linkGroup("video", "mp4", "360p", address + "/media/" + yids + ".mp4"));
        }
        answer.add("groups", groups);
        return answer;
    }

    private static JsonObject linkGroup(String title, String id, String name, String url) {
        JsonObject subgroup = new JsonObject();
        subgroup.addProperty("id", id);
        subgroup.addProperty("name", name);
        subgroup.addProperty("url", url);
        JsonObject group = new JsonObject();
        group.addProperty("title", title);
        group.add("subgroup", subgroup);
        return group;
    }

    /**
     * One page (counted from 1) of the catalogue's playlists.
     */
    private static JsonObject recommendedPlaylists(int page, int pageSize) {
        List<JsonObject> all = objects("playlists");
        JsonArray list = new JsonArray();
        for (JsonObject playlist : page(all, page, pageSize)) {
            JsonObject item = new JsonObject();
            String id = playlist.get("id").getAsString();
            item.addProperty("id", id);
            item.addProperty("name", playlist.get("name").getAsString());
            item.addProperty("desc", playlist.get("desc").getAsString());
            item.addProperty("tag", playlist.get("tag").getAsString());
            item.addProperty("cover", image(id));
            item.addProperty("play_cnts", String.valueOf(playlist.getAsJsonArray("songs").size()));
            item.addProperty("type", "1");
            item.addProperty("status", "1");
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("page", page);
        data.addProperty("total", all.size());
        data.add("recommend_playlist", list);
        return data;
    }

    /**
     * flag 1 marks the video as a favourite of user, any other flag removes the mark.
     */
    private static JsonObject favouriteOperation(String user, String videoId, int flag) {
        if (user == null || videoId == null) {
            throw new IllegalArgumentException("user_id and vid are needed");
        }
        synchronized (favouriteVideos) {
            List<String> ids = favouriteVideos.get(user);
            if (ids == null) {
                ids = new ArrayList<>();
                favouriteVideos.put(user, ids);
            }
            ids.remove(videoId);
            if (flag == 1) {
                ids.add(videoId);
            }
        }
        return envelope(200, "ok", null);
    }

    private static JsonObject favouriteList(String user) {
        JsonArray list = new JsonArray();
        synchronized (favouriteVideos) {
            List<String> ids = favouriteVideos.get(user);
            if (ids != null) {
                for (String id : ids) {
                    JsonObject song = find("songs", "yid", id);
                    JsonObject item = new JsonObject();
                    item.addProperty("video_id", id);
                    item.addProperty("youtube_id", id);
                    item.addProperty("name", song == null ? id : song.get("name").getAsString());
                    item.addProperty("cover", image(id));
                    list.add(item);
                }
            }
        }
        return envelope(200, "ok", list);
    }

    static JsonObject envelope(int status, String msg, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("msg", msg);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    private static JsonObject value(String value) {
        JsonObject object = new JsonObject();
        object.addProperty("value", value);
        return object;
    }

    private static String image(String id) {
        return address + "/image/" + id + ".png";
    }

    private static List<JsonObject> objects(String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : catalogue.getAsJsonArray(kind)) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject find(String kind, String key, String value) {
        for (JsonObject object : objects(kind)) {
            if (object.get(key).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    static <T> List<T> page(List<T> all, int page, int pageSize) {
        int from = Math.max(0, (page - 1) * pageSize);
        int to = Math.min(all.size(), from + Math.max(0, pageSize));
        return from >= to ? new ArrayList<T>() : new ArrayList<>(all.subList(from, to));
    }

    private static int intParam(Map<String, String> params, String key, int fallback) {
        String value = params.get(key);
        if (value == null || value.isEmpty()) {
            return fallback;
        }
        return Integer.parseInt(value.trim());
    }

    private static void parseForm(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(key, value);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
