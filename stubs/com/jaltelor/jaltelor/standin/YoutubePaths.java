package com.jaltelor.jaltelor.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Part of the back-end stand-in (see BackendStandIn): the remote config of the in-app YouTube
 * browser. /content_strategy/ names the page the browser opens first, the trending page of the
 * site that the setting "youtube.url" names (this server, which also serves the watch pages, see
 * MusicPaths), or of this server when the setting is unset.
 */
public class YoutubePaths {

    /**
     * The answer for one request, or null for a path this class does not serve.
     */
    static JsonElement answer(String path, Map<String, String> p) {
        if (!"/content_strategy/".equals(path)) {
            return null;
        }
        String site = System.getProperty("youtube.url");
        if (site == null || site.trim().isEmpty()) {
            site = System.getProperty(BackendStandIn.BACKEND_PROPERTY);
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", site.trim() + "/feed/trending");
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }
}
