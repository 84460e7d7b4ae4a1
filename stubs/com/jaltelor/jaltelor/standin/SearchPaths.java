package com.jaltelor.jaltelor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the back-end stand-in (see BackendStandIn): the search paths, answered from the
 * catalogue. A keyword matches a title or genre (movies, TV shows), a song's name or artist, or a play
 * list's name or tag, ignoring case; an empty keyword matches everything. Results come a page at
 * a time.
 * <ul>
 * <li>/search_union/: the combined result page (wwbtech_SearchAllDetailBean): the matching titles
 * (items), songs and play lists, page_size of each a page, and on the first page the related
 * words.</li>
 * <li>/search_mtt_123/: the matching titles, for the result tabs (data.items,
 * wwbtech_SearchMovieDetailBean2) and the title grids (data.list, wwbtech_SearchMovieDetailBean);
 * v_type 1 keeps the movies, 2 the TV shows, 3 the movies that have a trailer (all of them), 0 or
 * none all titles; 30 a page.</li>
 * <li>/sg/: the suggest service the app asks while a word is typed (the setting "suggest.url"
 * names its host; start() points it here): the names that command matches, as the related words
 * are found, at most nresults of them (wwbtech_ThinkBeans: gossip.results[].key).</li>
 * </ul>
 */
public class SearchPaths {

    private static final int MTT_PAGE_SIZE = 30;
    /** The setting that names the suggest service's host (read by app.api.request.HttpHelper). */
    static final String SUGGEST_PROPERTY = "suggest.url";

    /**
     * The answer for one request, or null for a path this class does not serve.
     */
    static JsonElement answer(String path, Map<String, String> p) {
        switch (path) {
            case "/search_union/":
                return union(p.get("keyword"), BackendStandIn.intParam(p, "page", 1), BackendStandIn.intParam(p, "page_size", MTT_PAGE_SIZE));
            case "/search_mtt_123/":
                return titles(p.get("keyword"), BackendStandIn.intParam(p, "page", 1), BackendStandIn.intParam(p, "v_type", 0));
            case "/sg/":
                return suggestions(p.get("command"), BackendStandIn.intParam(p, "nresults", 10));
            default:
                return null;
        }
    }

    private static JsonObject union(String keyword, int page, int pageSize) {
        JsonArray items = new JsonArray();
        for (JsonObject title : BackendStandIn.page(matchingTitles(keyword, 0), page, pageSize)) {
            items.add(resultItem(title, keyword));
        }
        JsonArray songs = new JsonArray();
        for (JsonObject song : BackendStandIn.page(matching("songs", keyword, "name", "artist"), page, pageSize)) {
            String yid = song.get("yid").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("title", song.get("name").getAsString());
            item.addProperty("artist", song.get("artist").getAsString());
            item.addProperty("subtitle", song.get("genre").getAsString() + " · " + song.get("duration").getAsString());
            item.addProperty("imageUrl", BackendStandIn.image(yid));
            item.addProperty("youtubeId", yid);
            item.addProperty("count", 0);
            songs.add(item);
        }
        JsonArray playLists = new JsonArray();
        for (JsonObject playlist : BackendStandIn.page(matching("playlists", keyword, "name", "tag"), page, pageSize)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", playlist.get("id").getAsString());
            item.addProperty("name", playlist.get("name").getAsString());
            playLists.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.add("songs", songs);
        data.add("playLists", playLists);
        data.add("relatedWords", page == 1 ? relatedWords(keyword, 6) : new JsonArray());
        return BackendStandIn.envelope(200, "ok", data);
    }

    private static JsonObject suggestions(String command, int count) {
        JsonArray results = new JsonArray();
        for (JsonElement word : relatedWords(command, count)) {
            JsonObject result = new JsonObject();
            result.add("key", word);
            results.add(result);
        }
        JsonObject gossip = new JsonObject();
        gossip.add("results", results);
        JsonObject answer = new JsonObject();
        answer.add("gossip", gossip);
        return answer;
    }

    /**
     * The searches near keyword: the names of what it matched (titles, song names and artists,
     * play list names) other than the keyword itself, each once, at most max.
     */
    private static JsonArray relatedWords(String keyword, int max) {
        List<String> words = new ArrayList<>();
        String[][] names = {{"movies", "title"}, {"tv", "title"}, {"songs", "name"}, {"songs", "artist"}, {"playlists", "name"}};
        for (String[] name : names) {
            for (JsonObject object : matching(name[0], keyword, name[1])) {
                String word = object.get(name[1]).getAsString();
                if (!word.equalsIgnoreCase(keyword == null ? "" : keyword.trim()) && !words.contains(word) && words.size() < max) {
                    words.add(word);
                }
            }
        }
        JsonArray list = new JsonArray();
        for (String word : words) {
            list.add(word);
        }
        return list;
    }

    private static JsonObject titles(String keyword, int page, int type) {
        JsonArray items = new JsonArray();
        JsonArray list = new JsonArray();
        for (JsonObject title : BackendStandIn.page(matchingTitles(keyword, type), page, MTT_PAGE_SIZE)) {
            items.add(resultItem(title, keyword));
            list.add(gridItem(title));
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        data.add("list", list);
        return BackendStandIn.envelope(200, "ok", data);
    }

    /**
     * A title as the combined result rows show it (SearchAllItem): type 2 a movie, 3 a TV show;
     * its label is the genre when that is what the keyword matched.
     */
    private static JsonObject resultItem(JsonObject title, String keyword) {
        String id = title.get("id").getAsString();
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("videoId", id);
        item.addProperty("title", title.get("title").getAsString());
        String genre = title.get("genre").getAsString();
        item.addProperty("label", matches(genre, keyword) ? genre : "");
        item.addProperty("summary", title.get("year").getAsString());
        item.addProperty("statusText", title.get("year").getAsString() + " · " + title.get("genre").getAsString());
        item.addProperty("coverUrl", BackendStandIn.image(id));
        item.addProperty("type", title.has("seasons") ? 3 : 2);
        item.addProperty("kind", 0);
        item.addProperty("tagFlag", 0);
        return item;
    }

    /**
     * A title as the grids show it (MovieDetailItem): type 1 a movie, which opens its player, 3 a
     * TV show; category is the kind the grid's tap reads (a TV show's kind, see TvPaths).
     */
    private static JsonObject gridItem(JsonObject title) {
        String id = title.get("id").getAsString();
        boolean tv = title.has("seasons");
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("title", title.get("title").getAsString());
        item.addProperty("name", title.get("title").getAsString());
        item.addProperty("cover", BackendStandIn.image(id));
        item.addProperty("rate", title.get("rate").getAsString());
        item.addProperty("info", title.get("year").getAsString() + " " + title.get("country").getAsString());
        item.addProperty("category", tv ? TvPaths.kind(title) : "m_123");
        item.addProperty("mType", tv ? TvPaths.kind(title) : "m_123");
        item.addProperty("type", tv ? 3 : 1);
        if (tv) {
            JsonArray seasons = title.getAsJsonArray("seasons");
            item.addProperty("ssEps", "S" + seasons.size() + " E"
                    + seasons.get(seasons.size() - 1).getAsJsonObject().getAsJsonArray("episodes").size());
        }
        return item;
    }

    /** The movies and TV shows whose title or genre holds keyword; type 1 movies only, 2 TV only. */
    private static List<JsonObject> matchingTitles(String keyword, int type) {
        List<JsonObject> titles = new ArrayList<>();
        if (type != 2) {
            titles.addAll(matching("movies", keyword, "title", "genre"));
        }
        if (type == 0 || type == 2) {
            titles.addAll(matching("tv", keyword, "title", "genre"));
        }
        return titles;
    }

    private static List<JsonObject> matching(String kind, String keyword, String... keys) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject object : BackendStandIn.objects(kind)) {
            for (String key : keys) {
                if (matches(object.get(key).getAsString(), keyword)) {
                    found.add(object);
                    break;
                }
            }
        }
        return found;
    }

    private static boolean matches(String value, String keyword) {
        String wanted = keyword == null ? "" : keyword.trim().toLowerCase(Locale.ROOT);
        return value.toLowerCase(Locale.ROOT).contains(wanted);
    }
}
