package com.music.yizuu.data.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * The app's texts in the user's language, by key.
 */
public class wwbtech_LanguageStringBean implements Serializable {
    public DataBean data;

    public static class DataBean implements Serializable {
        public Map<String,String> strings;
    }
}
