package com.jaltelor.jaltelor.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Part of the back-end stand-in (see BackendStandIn): the paths the user's own lists in the Me
 * tab call, computed from the catalogue.
 * <ul>
 * <li>/is_my_tt_update/: for the favourite TV shows the app sends (favttids, the show ids joined
 * by commas), the latest episode of each show as "S&lt;season&gt; E&lt;episode&gt;" (ssEps). The
 * stand-in keeps no record of the episodes a user has seen, so it flags none as new (newFlag
 * empty).</li>
 * </ul>
 */
public class PlaylistPaths {

    /**
     * The answer for one request, or null for a path this class does not serve.
     */
    static JsonElement answer(String path, Map<String, String> p) {
        switch (path) {
            case "/is_my_tt_update/":
                return showUpdates(p.get("favttids"));
            default:
                return null;
        }
    }

    /** The latest episode of each catalogue show named in ids; unknown ids are left out. */
    private static JsonObject showUpdates(String ids) {
        JsonArray items = new JsonArray();
        for (String id : (ids == null ? "" : ids).split(",")) {
            JsonObject show = id.isEmpty() ? null : BackendStandIn.find("tv", "id", id);
            if (show == null) {
                continue;
            }
            JsonArray seasons = show.getAsJsonArray("seasons");
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("name", show.get("title").getAsString());
            item.addProperty("movieKey", id);
            item.addProperty("newFlag", "");
            if (seasons.size() > 0) {
                JsonArray episodes = seasons.get(seasons.size() - 1).getAsJsonObject().getAsJsonArray("episodes");
                item.addProperty("ssEps", "S" + seasons.size() + " E" + episodes.size());
            }
            items.add(item);
        }
        JsonObject list = new JsonObject();
        list.addProperty("name", "is_my_tt_update");
        list.addProperty("total", items.size());
        list.add("items", items);
        return list;
    }
}
