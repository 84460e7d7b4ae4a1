package com.jaltelor.jaltelor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Part of the back-end stand-in (see BackendStandIn): the paths the catalogue's browse screens
 * call, computed from the catalogue.
 * <ul>
 * <li>/show_mlist_sp_3/ and /show_tlist_sp_3/: a movie or TV list page (mlist_id or tlist_id: a
 * genre, any other id is the whole kind), narrowed by genre, release year and country ("100" for
 * any), best rated first (orderby "2": newest first), one page of it, with the filter choices.</li>
 * <li>/show_actor_mtvinfo_filter/: the titles an actor (castid) plays in, narrowed the same way
 * and by type (1 movies, 2 TV shows).</li>
 * <li>/mfeature_sp_3/: the collections, one per genre of movies and of TV shows, each with its
 * titles' names, count and views (the titles' rates times 1000, as the trailers count them).</li>
 * <li>/show_ytlist_seeall/: the trailers of a movie (id) followed by the other movies' trailers.</li>
 * <li>/mt_charts/ and /mt_charts_paging/: the top lists, one of movies and one of TV shows (g1
 * "movies" or "tv"), each of every country (g2 "100") or of one: the titles best rated first, with
 * their ranks, one page of them; /mt_charts/ also names the lists and their countries. The
 * featured feeds show the lists' first titles (topListSection).</li>
 * </ul>
 * It also serves the watch page (/watch?v=id) that the stream extractor reads for a trailer: the
 * player response the page embeds names the trailer's 720p and 360p streams on this server, which
 * it does not serve.
 */
public class BrowsePaths {

    /** The top lists' ids (g1): the kinds of title they rank. */
    private static final String[] TOP_LISTS = {"movies", "tv"};

    /**
     * The answer for one request, or null for a path this class does not serve.
     */
    static JsonElement answer(String path, Map<String, String> p) {
        switch (path) {
            case "/show_mlist_sp_3/":
                return listPage(false, p.get("mlist_id"), p);
            case "/show_tlist_sp_3/":
                return listPage(true, p.get("tlist_id"), p);
            case "/show_actor_mtvinfo_filter/":
                return actorTitles(p.get("castid"), p);
            case "/mfeature_sp_3/":
                return collections(BackendStandIn.intParam(p, "page", 1), BackendStandIn.intParam(p, "page_size", 10));
            case "/show_ytlist_seeall/":
                return movieTrailers(p.get("id"), BackendStandIn.intParam(p, "page", 1), BackendStandIn.intParam(p, "page_size", 30));
            case "/mt_charts/":
            case "/mt_charts_paging/":
                return topList(p.get("g1"), p, path.equals("/mt_charts/"));
            default:
                return null;
        }
    }

    /**
     * The text of a web page this class serves, or null for a path it does not serve.
     */
    static String page(String path, Map<String, String> p, String address) {
        if (!"/watch".equals(path) || p.get("v") == null) {
            return null;
        }
        String id = p.get("v");
        String title = id;
        JsonObject movie = id.startsWith("trailer_") ? BackendStandIn.find("movies", "id", id.substring("trailer_".length())) : null;
        JsonObject status = new JsonObject();
        JsonObject player = new JsonObject();
        if (movie == null) {
            status.addProperty("status", "ERROR");
            status.addProperty("reason", "Video unavailable");
        } else {
            status.addProperty("status", "OK");
            title = movie.get("title").getAsString() + " - trailer";
            JsonArray formats = new JsonArray();
            formats.add(format(address + "/media/" + id + "_720p.mp4", "720p"));
            formats.add(format(address + "/media/" + id + "_360p.mp4", "360p"));
            JsonObject streaming = new JsonObject();
            streaming.add("formats", formats);
            player.add("streamingData", streaming);
        }
        JsonObject details = new JsonObject();
        details.addProperty("videoId", id);
        details.addProperty("title", title);
        player.add("playabilityStatus", status);
        player.add("videoDetails", details);
        return "<html><head><title>" + title + "</title></head><body><script>var ytInitialPlayerResponse = "
                + player + ";</script></body></html>";
    }

    private static JsonObject format(String url, String quality) {
        JsonObject format = new JsonObject();
        format.addProperty("url", url);
        format.addProperty("mimeType", "video/mp4; codecs=\"avc1.4d401f, mp4a.40.2\"");
        format.addProperty("qualityLabel", quality);
        return format;
    }

    private static JsonObject listPage(boolean tv, String listId, Map<String, String> p) {
        List<JsonObject> titles = BackendStandIn.objects(tv ? "tv" : "movies");
        List<JsonObject> ofList = new ArrayList<>();
        for (JsonObject title : titles) {
            if (listId == null || !BackendStandIn.catalogueHasGenre(listId) || title.get("genre").getAsString().equalsIgnoreCase(listId)) {
                ofList.add(title);
            }
        }
        List<JsonObject> chosen = narrowed(ofList, p);
        JsonObject data = new JsonObject();
        data.addProperty("id", listId);
        data.addProperty("cover", BackendStandIn.image(listId == null ? "all" : listId.toLowerCase()));
        data.addProperty("subtitle", ofList.size() + (tv ? " TV shows" : " movies"));
        data.addProperty("info", ofList.isEmpty() ? "" : ofList.get(0).get("title").getAsString());
        data.addProperty("count", chosen.size());
        data.addProperty("total", chosen.size());
        data.add(tv ? "tvList" : "movieList", items(chosen, p, 30));
        JsonObject filters = new JsonObject();
        filters.add("sortList", sorts());
        filters.add("genreList", BackendStandIn.choices(ofList, "genre", false));
        filters.add("releaseList", BackendStandIn.choices(ofList, "year", true));
        filters.add("countryList", BackendStandIn.choices(ofList, "country", false));
        data.add(tv ? "tvFilters" : "movieFilters", filters);
        return show(data);
    }

    private static JsonObject actorTitles(String castId, Map<String, String> p) {
        if (castId == null) {
            throw new IllegalArgumentException("castid is missing");
        }
        List<JsonObject> played = new ArrayList<>();
        for (String kind : new String[]{"movies", "tv"}) {
            for (JsonObject title : BackendStandIn.objects(kind)) {
                if (title.has("cast") && title.getAsJsonArray("cast").contains(new JsonPrimitive(castId))
                        && BackendStandIn.matches(p.get("type"), kind.equals("tv") ? "2" : "1")) {
                    played.add(title);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("movies", items(narrowed(played, p), p, 30));
        JsonObject filter = new JsonObject();
        JsonArray types = new JsonArray();
        types.add(BackendStandIn.choice("100", "All"));
        types.add(BackendStandIn.choice("1", "Movies"));
        types.add(BackendStandIn.choice("2", "TV shows"));
        filter.add("types", types);
        filter.add("sorts", sorts());
        filter.add("genres", BackendStandIn.choices(played, "genre", false));
        filter.add("releases", BackendStandIn.choices(played, "year", true));
        filter.add("countries", BackendStandIn.choices(played, "country", false));
        data.add("filter", filter);
        return show(data);
    }

    private static JsonObject collections(int page, int pageSize) {
        List<JsonObject> all = new ArrayList<>();
        for (String kind : new String[]{"movies", "tv"}) {
            for (JsonElement genre : BackendStandIn.catalogue.getAsJsonArray("genres")) {
                List<String> names = new ArrayList<>();
                long views = 0;
                for (JsonObject title : BackendStandIn.objects(kind)) {
                    if (title.get("genre").getAsString().equals(genre.getAsString())) {
                        names.add(title.get("title").getAsString());
                        views += Math.round(title.get("rate").getAsDouble() * 1000);
                    }
                }
                if (names.isEmpty()) {
                    continue;
                }
                String key = genre.getAsString().toLowerCase();
                String name = genre.getAsString() + (kind.equals("tv") ? " TV shows" : " movies");
                JsonObject content = new JsonObject();
                content.addProperty("id", key);
                content.addProperty("name", name);
                content.addProperty("cover", BackendStandIn.image(kind + "_" + key));
                content.addProperty("desc", String.join(", ", names));
                content.addProperty("total", String.valueOf(names.size()));
                content.addProperty("browser", String.valueOf(views));
                JsonArray data = new JsonArray();
                data.add(content);
                JsonObject collection = new JsonObject();
                collection.addProperty("name", name);
                collection.addProperty("secname", kind + "_" + key);
                collection.addProperty("playlist_key", key);
                collection.addProperty("info_type", kind.equals("tv") ? "tttype" : "mtype");
                collection.addProperty("data_type", "1");
                collection.addProperty("top_coll", "0");
                collection.addProperty("total", String.valueOf(names.size()));
                collection.add("data", data);
                all.add(collection);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject collection : BackendStandIn.page(all, page, pageSize)) {
            list.add(collection);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", list);
        return answer;
    }

    /**
     * The featured feeds' section of the top lists (data_type "8"): each list of every country
     * with its first three titles.
     */
    static JsonObject topListSection() {
        JsonArray charts = new JsonArray();
        for (String kind : TOP_LISTS) {
            JsonObject chart = new JsonObject();
            chart.addProperty("name", topListName(kind));
            chart.addProperty("cover", BackendStandIn.image("top_" + kind));
            chart.addProperty("G1", kind);
            chart.addProperty("G2", "100");
            chart.add("data", ranked(kind, "100", 1, 3));
            charts.add(chart);
        }
        JsonObject section = new JsonObject();
        section.addProperty("name", "Top lists");
        section.addProperty("secname", "top");
        section.addProperty("data_type", "8");
        section.add("data_charts", charts);
        return section;
    }

    private static String topListName(String kind) {
        return kind.equals("tv") ? "Top TV shows" : "Top movies";
    }

    /** One page of a top list; the first path also gives the cover and every list's countries. */
    private static JsonObject topList(String kind, Map<String, String> p, boolean withLists) {
        if (!"movies".equals(kind) && !"tv".equals(kind)) {
            throw new IllegalArgumentException("no such top list: " + kind);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", ranked(kind, p.get("g2"), BackendStandIn.intParam(p, "page", 1), BackendStandIn.intParam(p, "page_size", 30)));
        if (withLists) {
            answer.addProperty("bgcover", BackendStandIn.image("top_" + kind));
            JsonArray lists = new JsonArray();
            for (String each : TOP_LISTS) {
                JsonArray countries = new JsonArray();
                for (JsonElement choice : BackendStandIn.choices(BackendStandIn.objects(each), "country", false)) {
                    JsonObject sub = new JsonObject();
                    sub.addProperty("sid", choice.getAsJsonObject().get("id").getAsString());
                    sub.addProperty("title", choice.getAsJsonObject().get("title").getAsString());
                    countries.add(sub);
                }
                JsonObject list = new JsonObject();
                list.addProperty("id", each);
                list.addProperty("title", topListName(each));
                list.add("sub", countries);
                lists.add(list);
            }
            answer.add("conf", lists);
        }
        return answer;
    }

    /** One page of the titles of kind from country ("100": any), best rated first, with their ranks (order). */
    private static JsonArray ranked(String kind, String country, int page, int pageSize) {
        List<JsonObject> titles = new ArrayList<>();
        for (JsonObject title : BackendStandIn.objects(kind)) {
            if (BackendStandIn.matches(country, title.get("country").getAsString())) {
                titles.add(title);
            }
        }
        Collections.sort(titles, (a, b) -> Double.compare(b.get("rate").getAsDouble(), a.get("rate").getAsDouble()));
        JsonArray list = new JsonArray();
        for (JsonObject title : BackendStandIn.page(titles, page, pageSize)) {
            JsonObject item = BackendStandIn.movieItem(title);
            item.addProperty("order", titles.indexOf(title) + 1);
            item.addProperty("stars", castNames(title));
            list.add(item);
        }
        return list;
    }

    /**
     * The movie's own trailer first, then the other movies' trailers newest first, as list items
     * (yid is the trailer's video id).
     */
    private static JsonObject movieTrailers(String movieId, int page, int pageSize) {
        List<JsonObject> movies = BackendStandIn.objects("movies");
        Collections.sort(movies, (a, b) -> {
            boolean aOwn = a.get("id").getAsString().equals(movieId);
            boolean bOwn = b.get("id").getAsString().equals(movieId);
            return aOwn != bOwn ? (aOwn ? -1 : 1) : b.get("year").getAsString().compareTo(a.get("year").getAsString());
        });
        JsonArray list = new JsonArray();
        for (JsonObject movie : BackendStandIn.page(movies, page, pageSize)) {
            JsonObject item = BackendStandIn.movieItem(movie);
            item.addProperty("title", movie.get("title").getAsString() + " - trailer");
            item.addProperty("yid", "trailer_" + movie.get("id").getAsString());
            item.addProperty("star_name", movie.get("title").getAsString());
            item.addProperty("views", String.valueOf(Math.round(movie.get("rate").getAsDouble() * 1000)));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("movies20", list);
        data.addProperty("total", movies.size());
        return show(data);
    }

    /** The titles that match the genre, pubdate and cntyno filters, in the orderby order. */
    private static List<JsonObject> narrowed(List<JsonObject> titles, Map<String, String> p) {
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject title : titles) {
            if (BackendStandIn.matches(p.get("genre"), title.get("genre").getAsString())
                    && BackendStandIn.matches(p.get("pubdate"), title.get("year").getAsString())
                    && BackendStandIn.matches(p.get("cntyno"), title.get("country").getAsString())) {
                chosen.add(title);
            }
        }
        if ("2".equals(p.get("orderby"))) {
            Collections.sort(chosen, (a, b) -> b.get("year").getAsString().compareTo(a.get("year").getAsString()));
        } else {
            Collections.sort(chosen, (a, b) -> Double.compare(b.get("rate").getAsDouble(), a.get("rate").getAsDouble()));
        }
        return chosen;
    }

    /** One page of titles as the lists show them, each with the names of its cast. */
    private static JsonArray items(List<JsonObject> titles, Map<String, String> p, int pageSize) {
        JsonArray list = new JsonArray();
        for (JsonObject title : BackendStandIn.page(titles, BackendStandIn.intParam(p, "page", 1), BackendStandIn.intParam(p, "page_size", pageSize))) {
            JsonObject item = BackendStandIn.movieItem(title);
            item.addProperty("stars", castNames(title));
            list.add(item);
        }
        return list;
    }

    /** The names of the title's cast. */
    private static String castNames(JsonObject title) {
        List<String> names = new ArrayList<>();
        if (title.has("cast")) {
            for (JsonElement castId : title.getAsJsonArray("cast")) {
                JsonObject actor = BackendStandIn.find("actors", "id", castId.getAsString());
                if (actor != null) {
                    names.add(actor.get("name").getAsString());
                }
            }
        }
        return String.join(", ", names);
    }

    private static JsonArray sorts() {
        JsonArray sorts = new JsonArray();
        sorts.add(BackendStandIn.choice("1", "Best rated"));
        sorts.add(BackendStandIn.choice("2", "Newest"));
        return sorts;
    }

    private static JsonObject show(JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.addProperty("message", "ok");
        answer.add("data", data);
        return answer;
    }
}
