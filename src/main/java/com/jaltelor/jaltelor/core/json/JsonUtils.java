package com.jaltelor.jaltelor.core.json;

/**
 * The parse names some screens use; both read through JsonUtil and give null for text that is
 * not the bean.
 */
public class JsonUtils {

    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return JsonUtil.fromJson(json, cls);
    }

    public static <T> T parse(String json, Class<T> cls) {
        return JsonUtil.fromJson(json, cls);
    }
}
