package com.jaltelor.jaltelor.util;

import com.music.yizuu.util.LanguageManager;

/**
 * Looks texts up by number in the downloaded language table that LanguageManager holds.
 */
public class StringResolver {

    private static final StringResolver INSTANCE = new StringResolver();

    private StringResolver() {
    }

    public static StringResolver getInstance() {
        return INSTANCE;
    }

    public String getString(int id) {
        return LanguageManager.getInstance().getStringById(id);
    }

    public String getStringById(int id) {
        return getString(id);
    }
}
