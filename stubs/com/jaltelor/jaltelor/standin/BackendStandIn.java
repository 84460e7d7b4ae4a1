package com.jaltelor.jaltelor.standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's back end, which can't be had here: the hosts behind
 * app.api.request.HttpHelper (xUtils requests), app.billing.ApiService (the server and data
 * hosts, data points included) and com.music.yizuu.data.newnet.ApiService. A small HTTP server on
 * loopback that answers the paths the app's built jobs call, in the JSON shapes its beans parse,
 * computed from each request and from the catalogue shipped beside this file (catalogue.json).
 * What clients post (data points, favourites) is kept in memory and read back. Pictures
 * (/image/...) are plain one-colour placeholders, and a trailer's page (/trailer_page/id) holds
 * the address of its stream, which this server does not serve.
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
    static JsonObject catalogue;
    private static final Map<String, List<Map<String, String>>> received = new HashMap<>();
    /** user id to the ids of the videos it marked as favourite, in the order marked. */
    private static final Map<String, List<String>> favouriteVideos = new HashMap<>();
    private static final Gson gson = new Gson();
    /** How many titles a featured section shows before its "more" paths. */
    private static final int SECTION_SIZE = 6;

    /**
     * Starts the server on loopback (port 0 picks a free one), points the back-end setting at it
     * and returns its address, for example "http://127.0.0.1:8080". A second call returns the
     * running server's address.
     */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            catalogue = loadCatalogue();
            server = loopback(port, "backend-stand-in");
            server.createContext("/", BackendStandIn::handle);
            server.start();
            address = "http://127.0.0.1:" + server.getAddress().getPort();
        }
        System.setProperty(BACKEND_PROPERTY, address);
        // and the suggest service's setting: SearchPaths answers its /sg/
        System.setProperty(SearchPaths.SUGGEST_PROPERTY, address);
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

    /**
     * A server on loopback (port 0 takes a free one) whose handlers run on daemon threads named
     * threadName; the caller adds its paths and starts it.
     */
    static HttpServer loopback(int port, String threadName) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, threadName);
            thread.setDaemon(true);
            return thread;
        }));
        return server;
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
        } else if (contentType.startsWith("multipart/form-data")) {
            parseParts(contentType, body, params);
        }
        synchronized (received) {
            List<Map<String, String>> list = received.get(path);
            if (list == null) {
                list = new ArrayList<>();
                received.put(path, list);
            }
            list.add(params);
        }
        if (path.startsWith("/image/")) {
            send(exchange, 200, "image/png", placeholderImage(path));
            return;
        }
        if (path.startsWith("/trailer_page/")) {
            String id = path.substring("/trailer_page/".length());
            String page = "<html><body><video src=\"" + address + "/media/trailer_" + id + ".mp4\"></video></body></html>";
            send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        String webPage = MusicPaths.page(path, params, address);
        if (webPage == null) webPage = BrowsePaths.page(path, params, address);
        if (webPage != null) {
            send(exchange, 200, "text/html; charset=utf-8", webPage.getBytes(StandardCharsets.UTF_8));
            return;
        }
        int code = 200;
        JsonElement answer;
        try {
            answer = answer(path, params);
            if (answer == null) {
                code = 404;
                answer = envelope(404, "no such path: " + path, null);
            } else if (answer.isJsonObject() && answer.getAsJsonObject().has("http_status")) {
                code = answer.getAsJsonObject().remove("http_status").getAsInt();
            }
        } catch (RuntimeException e) {
            code = 400;
            answer = envelope(400, String.valueOf(e.getMessage()), null);
        }
        send(exchange, code, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] out) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /**
     * A plain cover for any /image/ path: one solid colour picked from the name, so that covers
     * tell titles apart.
     */
    private static byte[] placeholderImage(String name) throws IOException {
        int width = 60;
        int height = 90;
        int[] pixels = new int[width * height];
        java.util.Arrays.fill(pixels, Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.45f, 0.75f));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * The paths that the stand-in's other parts answer, each job's in a class of its own, asked in
     * turn; null when none of them serves the path.
     */
    private static JsonElement morePaths(String path, Map<String, String> p) {
        // TvPaths first: its /tt_own_link/ extends PlayerPaths' answer.
        JsonElement answer = TvPaths.answer(path, p);
        if (answer == null) answer = PlayerPaths.answer(path, p);
        if (answer == null) answer = BrowsePaths.answer(path, p);
        if (answer == null) answer = SearchPaths.answer(path, p);
        if (answer == null) answer = AccountPaths.answer(path, p);
        if (answer == null) answer = MusicPaths.answer(path, p);
        if (answer == null) answer = YoutubePaths.answer(path, p);
        if (answer == null) answer = PlaylistPaths.answer(path, p);
        return answer;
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
                return featureSet(objects("movies"), "mtype", intParam(p, "page", 1));
            case "/feature_flex_t/":
                return featureSet(objects("tv"), "tttype", intParam(p, "page", 1));
            case "/show_mlist_more/":
            case "/show_trending_more/":
            case "/show_ytlist_more/":
                return showList("movies", objects("movies"), p);
            case "/show_ttlist_more/":
                return showList("ttMovies", objects("tv"), p);
            case "/show_star_list/":
                return stars(intParam(p, "page", 1), intParam(p, "page_size", 30));
            case "/show_star_list_more/":
                return showList("starMovies", objects("movies"), p);
            case "/mtv_filter/":
            case "/mmainpage_filter/":
                return filtered(p);
            case "/trailer/":
                return reviewTrailers();
            case "/trailer_trending/":
                return trailers(intParam(p, "page", 1), intParam(p, "page_size", 10));
            case "/hot_word/":
                return hotWords();
            case "/discovery_tab/":
                return discoveryTab();
            case "/unshelf_guide/":
                return envelope(200, "ok", new JsonArray());
            case "/lock_screen_ads_probability/":
            case "/ad_strategy/":
                return adConfig(path);
            case "/take_part_info/":
                return shareInfo(p);
            case "/multi_lang_text/":
                return languageTable();
            default:
                return morePaths(path, p);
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
     * The music discovery page: the playlists grouped by tag, every playlist as recommended, and
     * the songs as trending searches.
     */
    private static JsonObject discoveryTab() {
        Map<String, JsonArray> byTag = new LinkedHashMap<>();
        JsonArray recommended = new JsonArray();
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
            JsonObject slot = new JsonObject();
            slot.addProperty("id", id);
            slot.addProperty("name", playlist.get("name").getAsString());
            slot.addProperty("cover", image(id));
            recommended.add(slot);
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
        answer.add("playlist", recommended);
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
     * What the share dialog shows: a link to the app's page here. The app's own share (share_desc
     * "app") sends its title and, as "icon", that link naming the device that shares; a title's
     * share (movie, tv, song) sends a text in which the app puts the title's name for "xxx" and the
     * start of a link for that kind of title, to which it adds the title's parameters.
     */
    private static JsonObject shareInfo(Map<String, String> p) {
        JsonObject data = new JsonObject();
        data.addProperty("title", "Share the app");
        data.addProperty("subtitle", "Share the app");
        data.addProperty("icon", address + "/share/?from=" + p.get("deviceNo"));
        String text = "xxx, shared from the app";
        String link = address + "/share/" + p.get("share_desc") + "/?";
        data.addProperty("shareScene", text);
        data.addProperty("mediaType", link);
        data.addProperty("qrCode", text);
        data.addProperty("emailContent", link);
        data.addProperty("wechatContent", text);
        data.addProperty("weiboTitle", link);
        data.addProperty("description", objects("movies").size() + " movies, " + objects("tv").size()
                + " shows and " + objects("songs").size() + " songs to try");
        data.addProperty("link", address + "/share/");
        data.addProperty("copyLink", address + "/share/");
        // The invite screens read the text and link under these names; the link ends in "?idfa=",
        // to which they add the device's id.
        data.addProperty("shareText", data.get("description").getAsString());
        data.addProperty("shareUrl", address + "/share/?idfa=");
        data.addProperty("para3", "invite");
        data.addProperty("text", data.get("description").getAsString());
        data.addProperty("url", address + "/share/?idfa=");
        data.addProperty("param", "invite");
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
        data.add("default_set", featureSet(objects("tv"), "tttype", 1));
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
        tab.addProperty("code", type);
        tab.addProperty("style", type);
        if (path != null) {
            tab.addProperty("extra", path);
        }
        return tab;
    }

    /**
     * Featured sections: one per genre, holding that genre's titles best rated first (movies_20
     * for movies, tvshow_info for TV shows), shown as a grid and a strip in turn; moreflag tells
     * whether the "more" paths have titles beyond the first SECTION_SIZE; the top lists follow.
     * The genres also come as shortcuts to their lists. There is one page only; later pages are
     * empty.
     */
    private static JsonObject featureSet(List<JsonObject> titles, String infoType, int page) {
        boolean tv = "tttype".equals(infoType);
        List<JsonObject> best = new ArrayList<>(titles);
        Collections.sort(best, (a, b) -> Double.compare(b.get("rate").getAsDouble(), a.get("rate").getAsDouble()));
        JsonArray sections = new JsonArray();
        if (page == 1) {
            for (JsonElement genre : catalogue.getAsJsonArray("genres")) {
                List<JsonObject> ofGenre = new ArrayList<>();
                for (JsonObject title : best) {
                    if (title.get("genre").getAsString().equals(genre.getAsString())) {
                        ofGenre.add(title);
                    }
                }
                if (ofGenre.isEmpty()) {
                    continue;
                }
                JsonArray items = new JsonArray();
                for (JsonObject title : page(ofGenre, 1, SECTION_SIZE)) {
                    items.add(movieItem(title));
                }
                JsonObject content = new JsonObject();
                content.add(tv ? "tvshow_info" : "movies_20", items);
                JsonArray data = new JsonArray();
                data.add(content);
                JsonObject section = new JsonObject();
                section.addProperty("name", genre.getAsString());
                section.addProperty("secname", genre.getAsString().toLowerCase());
                section.addProperty("playlist_key", genre.getAsString().toLowerCase());
                section.addProperty("info_type", infoType);
                section.addProperty("data_type", "1");
                section.addProperty("display_type", sections.size() % 2 == 0 ? "1" : "2");
                section.addProperty("moreflag", ofGenre.size() > SECTION_SIZE ? "1" : "0");
                section.addProperty("seeall", "1");
                section.addProperty("seeall_value", "See all");
                section.addProperty("total", String.valueOf(ofGenre.size()));
                section.add("data", data);
                sections.add(section);
            }
            sections.add(BrowsePaths.topListSection());
        }
        JsonArray shortcuts = new JsonArray();
        for (JsonElement genre : catalogue.getAsJsonArray("genres")) {
            JsonObject shortcut = new JsonObject();
            shortcut.addProperty("name", genre.getAsString());
            shortcut.addProperty("val", genre.getAsString().toLowerCase());
            shortcut.addProperty("type", tv ? "tlist" : "mlist");
            shortcut.addProperty("order", String.valueOf(shortcuts.size() + 1));
            shortcuts.add(shortcut);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", sections);
        answer.add("shortcut", shortcuts);
        return answer;
    }

    /**
     * One page of the stars (the catalogue's actors), each with the number of movies it plays in.
     */
    private static JsonObject stars(int page, int pageSize) {
        List<JsonObject> actors = objects("actors");
        JsonArray list = new JsonArray();
        for (JsonObject actor : page(actors, page, pageSize)) {
            String id = actor.get("id").getAsString();
            int movies = 0;
            for (JsonObject movie : objects("movies")) {
                if (movie.getAsJsonArray("cast").contains(new JsonPrimitive(id))) {
                    movies++;
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("star_name", actor.get("name").getAsString());
            item.addProperty("title", actor.get("name").getAsString());
            item.addProperty("cover", image(id));
            item.addProperty("cnts", String.valueOf(movies));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("movies", list);
        data.addProperty("total", actors.size());
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("message", "ok");
        answer.add("data", data);
        return answer;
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

    static boolean catalogueHasGenre(String id) {
        for (JsonElement genre : catalogue.getAsJsonArray("genres")) {
            if (genre.getAsString().equalsIgnoreCase(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The filter screen: movies (type 1) or TV shows (type 2) of the chosen genre, release year
     * and country ("100" or "0" for any), best rated first (orderby "2": newest first), one page of them,
     * with the choices each filter offers (filter for movies, filter_tt for TV shows).
     */
    private static JsonObject filtered(Map<String, String> p) {
        boolean tv = "2".equals(p.get("type"));
        List<JsonObject> titles = objects(tv ? "tv" : "movies");
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject title : titles) {
            if (matches(p.get("genre"), title.get("genre").getAsString())
                    && matches(p.get("pubdate"), title.get("year").getAsString())
                    && matches(p.get("cntyno"), title.get("country").getAsString())) {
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
            item.addProperty("label", title.get("year").getAsString());
            item.addProperty("category", title.get("genre").getAsString());
            item.addProperty("source", tv ? "tt_mflx" : "m_123");
            if (tv) {
                item.addProperty("ssEps", movieItem(title).get("ss_eps").getAsString());
            }
            list.add(item);
        }
        JsonObject choices = new JsonObject();
        JsonArray sorts = new JsonArray();
        sorts.add(choice("1", "Best rated"));
        sorts.add(choice("2", "Newest"));
        choices.add("sorts", sorts);
        choices.add("genres", choices(titles, "genre", false));
        choices.add("releases", choices(titles, "year", true));
        choices.add("countries", choices(titles, "country", false));
        JsonObject data = new JsonObject();
        data.addProperty("data_type", tv ? "2" : "1");
        data.add("minfo", list);
        data.add(tv ? "filter_tt" : "filter", choices);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    /** "All" (id "100"), then each value of key among the titles, in order (newest first). */
    static JsonArray choices(List<JsonObject> titles, String key, boolean newestFirst) {
        List<String> values = new ArrayList<>();
        for (JsonObject title : titles) {
            if (!values.contains(title.get(key).getAsString())) {
                values.add(title.get(key).getAsString());
            }
        }
        Collections.sort(values);
        if (newestFirst) {
            Collections.reverse(values);
        }
        JsonArray list = new JsonArray();
        list.add(choice("100", "All"));
        for (String value : values) {
            list.add(choice(value, value));
        }
        return list;
    }

    static JsonObject choice(String id, String title) {
        JsonObject choice = new JsonObject();
        choice.addProperty("id", id);
        choice.addProperty("title", title);
        return choice;
    }

    static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || "0".equals(wanted) || "100".equals(wanted) || wanted.equalsIgnoreCase(value);
    }

    /**
     * The review screens' trailers (NewsResponse2): the movies (infolist) and TV shows
     * (infolist_t), newest first, each with the page that holds its stream and the pattern (vreg)
     * whose group 1 picks the stream out of that page.
     */
    private static JsonObject reviewTrailers() {
        JsonObject data = new JsonObject();
        data.add("infolist", newsItems(objects("movies")));
        data.add("infolist_t", newsItems(objects("tv")));
        data.addProperty("vreg", "<video src=\"([^\"]+)\"");
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }

    private static JsonArray newsItems(List<JsonObject> titles) {
        Collections.sort(titles, (a, b) -> b.get("year").getAsString().compareTo(a.get("year").getAsString()));
        JsonArray list = new JsonArray();
        for (JsonObject title : titles) {
            String id = title.get("id").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("title", title.get("title").getAsString());
            item.addProperty("cover", image(id));
            item.addProperty("description", title.get("desc").getAsString());
            item.addProperty("genres", title.get("genre").getAsString());
            item.addProperty("release", title.get("year").getAsString());
            item.addProperty("htmlurl", address + "/trailer_page/" + id);
            list.add(item);
        }
        return list;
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
     * leaves them off, so the app shows its review screens. The movie switch carries the
     * catalogue's playOrder: "2,1" finds a movie's stream in its source page (api_url) first.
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
        movieSwitch.addProperty("playOrder", config.get("playOrder").getAsString());
        movieSwitch.add("extras", TvPaths.parseRules());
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
     * The explore page (ChartBean): the movies newest first (newMovies) and the TV shows
     * (featuredMovies), each genre's movies (newSeries) and TV shows (featuredSeries) best rated
     * first as albums, and the genre names as tags (genre).
     */
    private static JsonObject discoveryPage() {
        JsonObject sections = new JsonObject();
        sections.add("newMovies", chartMovies("Movies", objects("movies")));
        sections.add("featuredMovies", chartMovies("TV shows", objects("tv")));
        sections.add("newSeries", genreAlbums("Movies by genre", objects("movies")));
        sections.add("featuredSeries", genreAlbums("TV shows by genre", objects("tv")));
        JsonObject genre = new JsonObject();
        genre.addProperty("title", "Genres");
        genre.add("genres", catalogue.get("genres"));
        sections.add("genre", genre);
        JsonObject answer = new JsonObject();
        answer.addProperty("chartName", "explore");
        answer.addProperty("chartTitle", "Explore");
        answer.add("chartData", sections);
        return answer;
    }

    /** A list of titles, newest first; its list id "all" stands for every title of the kind. */
    private static JsonObject chartMovies(String title, List<JsonObject> titles) {
        List<JsonObject> newest = new ArrayList<>(titles);
        Collections.sort(newest, (a, b) -> b.get("year").getAsString().compareTo(a.get("year").getAsString()));
        JsonObject section = new JsonObject();
        section.addProperty("title", title);
        section.addProperty("subtitle", titles.size() + " titles");
        section.addProperty("listId", "all");
        section.addProperty("moreTitle", "See all");
        JsonArray list = new JsonArray();
        for (JsonObject item : newest) {
            list.add(movieItem(item));
        }
        section.add("movies", list);
        return section;
    }

    /** One album per genre that has titles: the genre (its filter id) and its titles. */
    private static JsonObject genreAlbums(String title, List<JsonObject> titles) {
        Collections.sort(titles, (a, b) -> Double.compare(b.get("rate").getAsDouble(), a.get("rate").getAsDouble()));
        JsonArray albums = new JsonArray();
        for (JsonElement genre : catalogue.getAsJsonArray("genres")) {
            JsonArray list = new JsonArray();
            for (JsonObject item : titles) {
                if (item.get("genre").getAsString().equals(genre.getAsString())) {
                    list.add(movieItem(item));
                }
            }
            if (list.size() == 0) {
                continue;
            }
            JsonObject album = new JsonObject();
            album.addProperty("albumId", genre.getAsString());
            album.addProperty("chartLabel", genre.getAsString());
            album.addProperty("albumCover", image(genre.getAsString().toLowerCase()));
            album.add("movies", list);
            albums.add(album);
        }
        JsonObject section = new JsonObject();
        section.addProperty("title", title);
        section.add("albums", albums);
        return section;
    }

    /**
     * One movie, or TV show (a title with seasons), as the lists show it; M_type tells the two
     * apart and gives a show's kind (see TvPaths); a show's ss_eps names its last season and
     * episode.
     */
    static JsonObject movieItem(JsonObject title) {
        JsonObject item = new JsonObject();
        String id = title.get("id").getAsString();
        boolean tv = title.has("seasons");
        item.addProperty("id", id);
        item.addProperty("title", title.get("title").getAsString());
        item.addProperty("cover", image(id));
        item.addProperty("rate", title.get("rate").getAsString());
        item.addProperty("pub_date", title.get("year").getAsString());
        item.addProperty("tags", title.get("genre").getAsString());
        item.addProperty("country", title.get("country").getAsString());
        item.addProperty("M_type", tv ? TvPaths.kind(title) : "m_123");
        item.addProperty("M_type_2", tv ? "tt_mflx" : "myfx");
        if (tv) {
            JsonArray seasons = title.getAsJsonArray("seasons");
            item.addProperty("ss_eps", "S" + seasons.size() + " E"
                    + seasons.get(seasons.size() - 1).getAsJsonObject().getAsJsonArray("episodes").size());
        }
        return item;
    }

    /**
     * The links a song can be fetched from when the app can't resolve it itself: one group for its
     * audio and one for its video, each pointing at this server, with the code "200". An unknown
     * id gets no groups and the code "404".
     */
    private static JsonObject shareLinks(String yids) {
        if (yids == null) {
            throw new IllegalArgumentException("yids is missing");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", yids);
        JsonArray groups = new JsonArray();
        JsonObject song = find("songs", "yid", yids);
        answer.addProperty("code", song != null ? "200" : "404");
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

    static String image(String id) {
        return address + "/image/" + id + ".png";
    }

    static List<JsonObject> objects(String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : catalogue.getAsJsonArray(kind)) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    static JsonObject find(String kind, String key, String value) {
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

    static int intParam(Map<String, String> params, String key, int fallback) {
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

    /**
     * The parts of a multipart/form-data body: each text part under its name, and a file part by
     * its file name.
     */
    private static void parseParts(String contentType, byte[] body, Map<String, String> into) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        // ISO-8859-1 keeps each byte as one char, so the parts are cut where their bytes are.
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(part);
            if (head < 0 || !name.find() || name.start() > head) {
                continue;
            }
            String value = name.group(3) != null ? name.group(3) : part.substring(head + 4, part.length() - 2);
            into.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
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
