package com.jaltelor.jaltelor.util;

import com.music.yizuu.util.LanguageManager;

/**
 * The texts of the downloaded language table, looked up by number. The table, its file and its
 * loading belong to LanguageManager; this is the name the screens of this package use for it.
 */
public class LocaleStrings {

    private static final LocaleStrings INSTANCE = new LocaleStrings();

    private LocaleStrings() {
    }

    public static LocaleStrings getInstance() {
        return INSTANCE;
    }

    public static StringResolver getResolver() {
        return StringResolver.getInstance();
    }

    /**
     * True for an English device language, where the screens add their English-only rows.
     */
    public static boolean isEnabled() {
        return LanguageManager.isEnglish();
    }

    public String getString(int id) {
        return LanguageManager.getInstance().getStringById(id);
    }

    public String get(int id) {
        return getString(id);
    }

    public String getText(int id) {
        return getString(id);
    }
}
