package com.jaltelor.jaltelor.core.json;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.List;

/**
 * JSON for the app's beans. Parsing and toJson go through Gson, which reads and writes a bean's
 * fields. The list forms sent for recently played songs go through fastjson, which writes a
 * bean's getter properties instead.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    /**
     * The bean the text holds. Null, empty or malformed text gives null, so callers check the
     * result rather than catch.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        if (json == null || json.length() == 0) {
            return null;
        }
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * The list as a JSON array of its items' getter properties.
     */
    public static String toJsonArray(List<?> list) {
        return JSON.toJSONString(list);
    }

    public static String toRecentlyPlayedJson(List<?> list) {
        return toJsonArray(list);
    }
}
